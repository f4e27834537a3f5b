/*
 * Implements Dagger's Factory for SpaySdk: twenty providers are stored at construction, and each
 * get() resolves every one of them once and passes the results to a new SpaySdk. Unlike
 * SdkFacadeFactory, it performs no null checks of its own on the resolved values or on the result.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import tracking.AnalyticsTracker;
import spay.sdk.SpaySdk;

public final class SpaySdkProvider implements Factory {
    /**
     * The field block lists the providers in a different order from the constructor; field order
     * has no effect, only the constructor's parameter order does.
     */
    public final Provider<CardDataSource> cardProvider;
    public final Provider<ScreenContract> configProvider;
    /**
     * Named cookieProvider yet supplies a GetSessionStatusUseCase; several field names here do not
     * match their provided types, e.g. tokenProvider supplies an OrderScreenInteractor and
     * apiProvider a PaymentStateEffect, so go by the type.
     */
    public final Provider<GetSessionStatusUseCase> cookieProvider;
    public final Provider<SdkStore> cryptoProvider;
    public final Provider<ContinuePaymentActionUseCase> orderProvider;
    public final Provider<ActionDispatcher> reducerProvider;
    public final Provider<AuthService> authProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<SdkRepositoryAction> repositoryProvider;
    public final Provider<SdkActionHandler> networkProvider;
    public final Provider<GetSessionIdUseCase> purchaseProvider;
    public final Provider<IpAddressUseCase> featureProvider;
    public final Provider<AuthHandler> handlerProvider;
    public final Provider<OrderScreenInteractor> tokenProvider;
    public final Provider<FeatureHandlers> stateProvider;
    public final Provider<SPayStateHandler> storageProvider;
    public final Provider<SdkLogger> loggerProvider;
    public final Provider<PaymentRetryUseCase> sessionProvider;
    public final Provider<PaymentStateEffect> apiProvider;
    /**
     * Supplies an SPayActionHandler, the same type that SdkFacadeFactory builds.
     */
    public final Provider<SPayActionHandler> paymentProvider;

    /**
     * Parameter order is config, crypto, storage, payment, network, card, session, auth,
     * analytics, feature, cookie, order, purchase, token, state, logger, reducer, repository, api,
     * handler; get() reads and forwards them in this same sequence.
     */
    public SpaySdkProvider(Provider<ScreenContract> configProvider, Provider<SdkStore> cryptoProvider,
                           Provider<SPayStateHandler> storageProvider, Provider<SPayActionHandler> paymentProvider,
                           Provider<SdkActionHandler> networkProvider, Provider<CardDataSource> cardProvider,
                           Provider<PaymentRetryUseCase> sessionProvider, Provider<AuthService> authProvider,
                           Provider<AnalyticsTracker> analyticsProvider, Provider<IpAddressUseCase> featureProvider,
                           Provider<GetSessionStatusUseCase> cookieProvider, Provider<ContinuePaymentActionUseCase> orderProvider,
                           Provider<GetSessionIdUseCase> purchaseProvider, Provider<OrderScreenInteractor> tokenProvider,
                           Provider<FeatureHandlers> stateProvider, Provider<SdkLogger> loggerProvider,
                           Provider<ActionDispatcher> reducerProvider, Provider<SdkRepositoryAction> repositoryProvider,
                           Provider<PaymentStateEffect> apiProvider, Provider<AuthHandler> handlerProvider) {
        this.configProvider = configProvider;
        this.cryptoProvider = cryptoProvider;
        this.storageProvider = storageProvider;
        this.paymentProvider = paymentProvider;
        this.networkProvider = networkProvider;
        this.cardProvider = cardProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureProvider = featureProvider;
        this.cookieProvider = cookieProvider;
        this.orderProvider = orderProvider;
        this.purchaseProvider = purchaseProvider;
        this.tokenProvider = tokenProvider;
        this.stateProvider = stateProvider;
        this.loggerProvider = loggerProvider;
        this.reducerProvider = reducerProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried strictly in constructor order, so any work done while creating
        // these dependencies happens in that order too; every call to get() queries all twenty
        // again.
        ScreenContract config = this.configProvider.get();
        SdkStore crypto = this.cryptoProvider.get();
        SPayStateHandler storage = this.storageProvider.get();
        SPayActionHandler payment = this.paymentProvider.get();
        SdkActionHandler network = this.networkProvider.get();
        CardDataSource card = this.cardProvider.get();
        PaymentRetryUseCase session = this.sessionProvider.get();
        AuthService auth = this.authProvider.get();
        AnalyticsTracker analytics = this.analyticsProvider.get();
        IpAddressUseCase feature = this.featureProvider.get();
        GetSessionStatusUseCase cookie = this.cookieProvider.get();
        ContinuePaymentActionUseCase order = this.orderProvider.get();
        GetSessionIdUseCase purchase = this.purchaseProvider.get();
        OrderScreenInteractor token = this.tokenProvider.get();
        FeatureHandlers state = this.stateProvider.get();
        SdkLogger logger = this.loggerProvider.get();
        ActionDispatcher reducer = this.reducerProvider.get();
        SdkRepositoryAction repository = this.repositoryProvider.get();
        PaymentStateEffect api = this.apiProvider.get();
        AuthHandler handler = this.handlerProvider.get();
        // Arguments go to SpaySdk positionally, in the order they were read, and a new SpaySdk is
        // built on every get(); whether its dependencies are shared between calls depends on how
        // each provider is scoped.
        return new SpaySdk(config, crypto, storage, payment, network, card, session, auth, analytics, feature, cookie, order,
                purchase, token, state, logger, reducer, repository, api, handler);
    }
}
