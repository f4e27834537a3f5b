// Stand-in for the SberPay SDK's spay.sdk.SpaySdk (not served): the SDK's copied internals need it to compile.
package spay.sdk

import app.payment.ActionDispatcher
import app.payment.AuthHandler
import app.payment.AuthService
import app.payment.CardDataSource
import app.payment.ContinuePaymentActionUseCase
import app.payment.FeatureHandlers
import app.payment.GetSessionIdUseCase
import app.payment.GetSessionStatusUseCase
import app.payment.IpAddressUseCase
import app.payment.OrderScreenInteractor
import app.payment.PaymentRetryUseCase
import app.payment.PaymentStateEffect
import app.payment.SPayActionHandler
import app.payment.SPayStateHandler
import app.payment.ScreenContract
import app.payment.SdkActionHandler
import app.payment.SdkLogger
import app.payment.SdkRepositoryAction
import app.payment.SdkStore
import tracking.AnalyticsTracker

/**
 * The SDK of one payment flow as SpaySdkProvider assembles it: the flow's state and store, the
 * effect handlers and use cases its reducer's events run (sign-in, session, cards, payment token,
 * retries), the features, the bank sign-in, the analytics tracker and the logger.
 */
internal class SpaySdk(
    val sPayStorage: ScreenContract,
    val sPayDataContract: SdkStore,
    val sessionIdWithOrderId: SPayStateHandler,
    val sessionIdWithPurchase: SPayActionHandler,
    val paymentToken: SdkActionHandler,
    val cardDataSource: CardDataSource,
    val paymentRetry: PaymentRetryUseCase,
    val authService: AuthService,
    val analyticsTracker: AnalyticsTracker?,
    val ipAddress: IpAddressUseCase,
    val sessionStatus: GetSessionStatusUseCase,
    val continuePayment: ContinuePaymentActionUseCase,
    val sessionId: GetSessionIdUseCase,
    val orderScreenInteractor: OrderScreenInteractor,
    val featureHandlers: FeatureHandlers,
    val logger: SdkLogger,
    val sPaySdkReducer: ActionDispatcher,
    val authWithOrderId: SdkRepositoryAction,
    val authWithPurchase: PaymentStateEffect,
    val authHandler: AuthHandler,
)
