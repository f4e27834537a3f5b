// Stand-in for the SberPay SDK's app.payment.NavigatorFactory (not served): the SDK's copied internals need it to compile.
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * Dagger factory of the SDK client's request interceptor (SecureHttpClientFactory.createInterceptor:
 * the gateway's headers, cookies and sticky session). Every get() reads all providers again.
 */
public final class NavigatorFactory implements Factory<Interceptor> {
    public final SecureHttpClientFactory module;
    public final Provider<DynatraceInitializer> globalExceptionHandlerProvider;
    public final Provider<HexIdGenerator> b3HeaderBuilderProvider;
    public final Provider<SdkStore> sPayDataContractProvider;
    public final Provider<PaymentScreenCallback> setCookieUtilProvider;
    public final Provider<Navigator> metricUtilProvider;

    public NavigatorFactory(SecureHttpClientFactory module, DynatraceInterceptorFactory globalExceptionHandlerProvider,
                            Provider<HexIdGenerator> b3HeaderBuilderProvider, Provider<SdkStore> sPayDataContractProvider,
                            Provider<PaymentScreenCallback> setCookieUtilProvider, Provider<Navigator> metricUtilProvider) {
        this.module = module;
        this.globalExceptionHandlerProvider = globalExceptionHandlerProvider;
        this.b3HeaderBuilderProvider = b3HeaderBuilderProvider;
        this.sPayDataContractProvider = sPayDataContractProvider;
        this.setCookieUtilProvider = setCookieUtilProvider;
        this.metricUtilProvider = metricUtilProvider;
    }

    @Override
    public Interceptor get() {
        return Preconditions.checkNotNullFromProvides(this.module.createInterceptor(
                this.globalExceptionHandlerProvider.get(), this.b3HeaderBuilderProvider.get(),
                this.sPayDataContractProvider.get(), this.setCookieUtilProvider.get(), this.metricUtilProvider.get()));
    }
}
