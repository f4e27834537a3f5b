/*
 * A Dagger factory that builds a new CardScreen on each get call. Its seven arguments come from
 * seven providers, read in field order: config, store, dispatcher, screen contract, navigator,
 * session flow handler and analytics tracker.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import tracking.AnalyticsTracker;

public final class SdkStateProvider implements Factory {
    public final Provider<SdkConfig> dynatraceProvider;
    public final Provider<SdkStore> storeProvider;
    public final Provider<ActionDispatcher> reducerProvider;
    public final Provider<ScreenContract> dataSourceProvider;
    public final Provider<Navigator> navigatorProvider;
    /**
     * This field holds a SessionFlowHandler provider despite its name, and its value goes in as
     * CardScreen's sixth argument.
     */
    public final Provider<SessionFlowHandler> eventProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * The first argument is stored as a Provider<SdkConfig>, so ProviderFactory must be usable
     * as one.
     */
    public SdkStateProvider(ProviderFactory dynatraceProvider,
                            Provider<SdkStore> storeProvider,
                            Provider<ActionDispatcher> reducerProvider,
                            Provider<ScreenContract> dataSourceProvider,
                            Provider<Navigator> navigatorProvider,
                            Provider<SessionFlowHandler> eventProvider,
                            Provider<AnalyticsTracker> analyticsProvider) {

        this.dynatraceProvider = dynatraceProvider;
        this.storeProvider = storeProvider;
        this.reducerProvider = reducerProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.navigatorProvider = navigatorProvider;
        this.eventProvider = eventProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match CardScreen's constructor, because several arguments are
        // only told apart by type. Every call creates a separate screen. Whether screens share a
        // store, dispatcher or other dependency depends only on how each provider scopes its
        // value, since nothing is cached here.
        return new CardScreen(
                this.dynatraceProvider.get(),
                this.storeProvider.get(),
                this.reducerProvider.get(),
                this.dataSourceProvider.get(),
                this.navigatorProvider.get(),
                this.eventProvider.get(),
                this.analyticsProvider.get()
        );
    }
}
