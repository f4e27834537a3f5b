package app.payment

import spay.sdk.RedirectActivityViewModel

/**
 * Registers in a flow's component the view models of the OTP step (CardScreen, kept by
 * RedirectActivity), of the OTP screen (PaymentFragment) and of RedirectActivity itself (the payment
 * token and the outcome handed to the merchant's app), over the flow's store, reducer and state.
 */
internal fun SdkComponentImpl.registerOtpAndRedirect(
    config: SdkConfig,
    store: SdkStore,
    reducer: ActionDispatcher,
    contract: ScreenContract,
    repository: SPayRepository,
) {
    register(CardScreen::class.java) { SdkStateProvider(ProviderFactory { store }, { store }, { reducer }, { contract }, { config }, { SessionFlowHandler(repository, reducer) }, { analytics.LocalAnalyticsTracker() }).get() as CardScreen }
    register(PaymentViewModel2::class.java) { PaymentViewModel2(store, reducer, contract, config) }
    register(RedirectActivityViewModel::class.java) {
        RedirectActivityViewModel(
            store, reducer, contract, SdkActionHandler(repository, reducer),
            GetPaymentTokenWithPurchaseUseCase(repository, reducer), config
        )
    }
}
