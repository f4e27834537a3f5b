// Stand-in for the SberPay SDK's app.payment.SdkReducer (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.response.AuthResponseBody
import spay.sdk.domain.model.response.ContentResponse

/**
 * The SDK's reducer (the sPaySdkReducer of the use cases and view models): each PaymentEvent of
 * the flow's screens and requests becomes the flow's state in sPayStorage, which the flow's sheet
 * shows; the events that ask for the gateway (the merchant's order signed in, then its cards and
 * BNPL plan) run their requests on [dispatcher] and come back as events or states.
 */
internal class SdkReducer(
    private val sPayRepository: SPayRepository,
    private val sPayStorage: ScreenContract,
    private val sPayDataContract: SdkStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ActionDispatcher {

    /**
     * As ReducerFactory builds it from the flow's reducer ([sPaySdkReducer]): a reducer over the same
     * flow (its state and its store).
     */
    constructor(sPayRepository: SPayRepository, sPaySdkReducer: ActionDispatcher) : this(
        sPayRepository, (sPaySdkReducer as SdkReducer).sPayStorage, sPaySdkReducer.sPayDataContract
    )

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    private val cardsWithOrderIdUseCase = GetListOfCardsWithOrderIdUseCase(sPayRepository, sPayDataContract, this)
    private val cardsWithPurchaseUseCase = PaymentUseCase(sPayRepository, sPayDataContract, this)

    /** The order screen's cards and BNPL plan (by the order id) into the flow's state. */
    private val orderScreenInteractor = OrderScreenInteractor(
        cardsWithOrderIdUseCase, cardsWithPurchaseUseCase,
        SPayUseCase(sPayRepository, sPayDataContract), sPayDataContract, sPayStorage,
    )

    /** The card choice's full card list (by the order screen's stored request params). */
    internal val getFullEmissionUseCase = GetFullEmissionUseCase(
        cardsWithOrderIdUseCase, cardsWithPurchaseUseCase, this, sPayDataContract, SdkAuthDataService()
    )

    /** The mode of the order screen last shown (without BNPL until the plan is applied). */
    private var orderMode: OrderScreenMode = OrderScreenMode.WithoutBnpl

    /**
     * Starts the flow for the merchant's order: the auth request (SdkRepositoryAction) answers
     * HandleAuthDataEvent, or an error state.
     */
    fun start() {
        val order = sPayDataContract.orderData
        val request = GetAuthWithOrderIdParams(
            order?.authorization.orEmpty(),
            AuthWithOrderIdRequestBody(order?.merchantLogin, order?.orderId, null),
        )
        scope.launch { SdkRepositoryAction(sPayRepository, this@SdkReducer).execute(request, dispatcher) }
    }

    /** A step's outcome (TrackEventAction's pay step after a confirmed code) becomes the flow's state. */
    override fun dispatch(state: PayFlowState) = set(state)

    override fun dispatch(event: PaymentEvent) {
        Logger.log("SdkReducer: $event")
        when (event) {
            is PaymentEvent.ShowLoadingScreenEvent -> set(PayFlowState.Loading(LoadingStatus.SESSION))
            is PaymentEvent.HandleAuthDataEvent -> onAuth(event.authResponseBody)
            is PaymentEvent.HandleExceptionEvent -> set(event.exception)
            is PaymentEvent.ShowOrderScreenEvent -> showOrderScreen(event.mode)
            is PaymentEvent.AskForFullEmissionEvent<*> -> sPayDataContract.previousScreen?.let { params ->
                val request = EmissionRequest(params.authorization, params.listOfCardsWithOrderIdRequestBody, null, CardSelectionData(CardMode.CARD_LIST))
                scope.launch { getFullEmissionUseCase.invoke(request, dispatcher) }
            }
            is PaymentEvent.ShowSelectCardScreenEvent ->
                set(PayFlowState.OrderScreenSelectCard(event.mode as? OrderScreenMode ?: orderMode, event.listOfCards))
            is PaymentEvent.ShowUserProfileEvent -> set(PayFlowState.UserProfile(orderMode))
            is PaymentEvent.HandlePayTokenResultEvent -> set(
                when (val result = event.result) {
                    is PaymentTokenResult2.Success -> PayFlowState.PayTokenResult(PayTokenStatus.Success(result.tokenResponseBody.paymentToken))
                    is PaymentTokenResult2.Failure -> result.sPayApiError.toFlowState()
                    else -> ErrorEffects.defaultError()
                }
            )
            is PaymentEvent.PerformPayOrderAction -> pay(event)
            is PaymentEvent.HandleCreateOtpSdkResultEvent -> set(PayFlowState.OneTimePassword(event.result, event.timerTime))
            is PaymentEvent.HandleConfirmOtpResultEvent -> set(PayFlowState.OneTimePassword(event.result, event.timerTime))
            is PaymentEvent.HandleCreateOtpSdkErrorEvent -> set(PayFlowState.ShowCreateOtpSdkResultError(event.errorResponse))
            is PaymentEvent.HandleConfirmOtpErrorEvent -> set(PayFlowState.ShowConfirmOtpCodeResultError(event.errorResponse))
            is PaymentEvent.PerformCreateOtpSdkAction -> event.effect.invoke()
            is PaymentEvent.PerformConfirmOtpCodeAction -> event.effect.invoke()
            is PaymentEvent.ShowHomeScreenEvent -> set(PayFlowState.Cancelled.INSTANCE)
            is PaymentEvent.CloseFlowEvent -> if (!ended()) set(PayFlowState.Closed.INSTANCE)
            is PaymentEvent.DismissScreenEvent -> if (!ended()) set(PayFlowState.Dismissed.INSTANCE)
            is PaymentEvent.ResetStateEvent -> showOrderScreen(orderMode)
            is PaymentEvent.RetryEvent -> start()
            is PaymentEvent.ShowErrorScreenEvent -> set(ErrorEffects.defaultError())
            else -> Logger.log("SdkReducer: no state for $event")
        }
    }

    /**
     * Pay with the chosen card: the bank's one-time code is asked for first (the OTP step creates and
     * confirms it), then the payment token is requested (OnPerformPayOrderAction). The bank app's
     * sign-in, which would spare the code, is not part of this flow, so every payment asks for it.
     */
    private fun pay(event: PaymentEvent.PerformPayOrderAction) {
        val tool = event.selectedPaymentToolInfo
        val token = sPayDataContract.merchantToken.orEmpty()
        set(
            PayFlowState.PerformCreateOTPRequest(
                CreateOtpSdkUseCaseParams(token, CreateOtpSdkRequestBody(token, tool.paymentId.toString()), tool.paymentId),
                @Suppress("UNCHECKED_CAST") (TrackEventAction(MetricContext(SdkConfig(sPayDataContract), this), event) as () -> Unit)
            )
        )
    }

    /** The session of the signed-in order: kept, then the order screen's cards and plan asked for. */
    private fun onAuth(auth: AuthResponseBody) {
        sPayDataContract.setAuthResponse(ContentResponse.Success(auth))
        sPayDataContract.setSessionId(auth.sessionId)
        scope.launch { loadOrderScreen() }
    }

    /**
     * The order screen's data (the cards and the BNPL plan, as OrderScreenInteractor asks for them by
     * the order id); its request params stay in the store for a reload (ContinuePaymentActionUseCase).
     */
    private suspend fun loadOrderScreen() {
        val order = sPayDataContract.orderData
        val sessionId = sPayDataContract.merchantToken
        val params = OrderScreenInteractorRequestParams(
            ListOfCardsWithOrderIdRequestBody(sessionId, order?.merchantLogin, order?.orderId, false), null,
            PaymentBnplPlanRequestBody(sessionId, order?.merchantLogin, order?.orderId), sessionId.orEmpty(),
        )
        sPayDataContract.setNextScreen(params)
        orderMode = OrderScreenMode.WithoutBnpl
        orderScreenInteractor.getOrderScreenData(params, dispatcher)
    }

    /**
     * The order screen in [mode]; the order screen's own BNPL button (ScreenMode.Order while the
     * order screen shows) opens the plan instead, when there is one.
     */
    private fun showOrderScreen(mode: ScreenMode) {
        val plan = sPayDataContract.planResponse?.data
        if (mode == ScreenMode.Order && plan != null && sPayStorage.state.state is PayFlowState.OrderScreenData) {
            return set(PayFlowState.BnplResult(plan))
        }
        if (mode is OrderScreenMode && mode != ScreenMode.Order) orderMode = mode
        set(PayFlowState.OrderScreenData(orderMode, null))
    }

    private fun ended(): Boolean = SdkFlowBottomSheetViewModel.screenFor(sPayStorage.state.state) == null

    private fun set(state: PayFlowState) = sPayStorage.handleAction(state)
}
