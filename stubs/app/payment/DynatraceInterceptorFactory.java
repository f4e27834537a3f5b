// Stand-in for the SberPay SDK's app.payment.DynatraceInterceptorFactory (not served): the SDK's copied internals need it to compile.
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of the request interceptor's exception handler: a new DynatraceInitializer over
 * the metric sender (SdkConfig) on every get().
 */
public final class DynatraceInterceptorFactory implements Factory<DynatraceInitializer> {
    public final EmptyMarkerA module;
    public final ProviderFactory dynatraceUtilProvider;

    public DynatraceInterceptorFactory(EmptyMarkerA module, ProviderFactory dynatraceUtilProvider) {
        this.module = module;
        this.dynatraceUtilProvider = dynatraceUtilProvider;
    }

    @Override
    public DynatraceInitializer get() {
        return Preconditions.checkNotNullFromProvides(new DynatraceInitializer((SdkConfig) this.dynatraceUtilProvider.get()));
    }
}
