// Stand-in for the SberPay SDK's app.payment.OrderViewModel (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.R
import spay.sdk.data.dto.MerchantDataWithPurchase
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

/**
 * The order screen: the merchant and the order amount (the merchant's purchase, else the order's
 * total from the cards answer), the client, the card to pay with (the
 * selected one, else the priority card, else the first), the BNPL button of the plan the gateway
 * offered; pay, cancel, BNPL and card choice go to the flow's reducer as PaymentEvents.
 */
class OrderViewModel(
    sPayDataContract: SdkStore,
    dynatraceUtil: SdkConfig,
    sPaySdkReducer: ActionDispatcher,
    private val sPayStorage: ScreenContract,
) : SdkReducerViewModel(dynatraceUtil, sPayDataContract, sPaySdkReducer) {

    /** As ScreenComponentFactory builds it (the merchant's features and the bank sign-in are not used here). */
    constructor(
        dynatraceUtil: SdkConfig, sPayDataContract: SdkStore, featureHandlers: FeatureHandlers?,
        sPayStorage: ScreenContract, sPaySdkReducer: ActionDispatcher, authHandler: AuthHandler?
    ) : this(sPayDataContract, dynatraceUtil, sPaySdkReducer, sPayStorage)

    enum class ClickState { DISABLED, ENABLED }

    /** A card as the order screen shows it (a wallet card has a plural count of its cards). */
    data class CardUi(
        val name: UiText, val cardNumber: String, val numberFormatRes: Int,
        val pluralsRes: Int?, val count: Int?, val logo: String?,
    )

    data class MerchantUi(val name: UiText, val logo: String?)

    data class BnplButton(
        val header: String?, val content: String?,
        val activeButtonLogo: String?, val inactiveButtonLogo: String?,
    )

    data class BnplUi(val button: BnplButton?, val isActive: Boolean?, val totalAmount: UiText?, val isPending: Boolean)

    /** The merchant's options for this payment. */
    class MerchantOptions(val lightningOption: Option?, val userOption: Option?)

    /** One option, read for a source (the user's or the system's word). */
    class Option(private val toggles: FeatureToggles) {
        fun resolve(source: SPayMarker?): Boolean = toggles.resolve<Boolean>(source) == true
    }

    /** Whether the SDK's feature is available at all. */
    class FeatureAvailability(private val toggles: FeatureToggles) {
        fun isEnabled(): Boolean = toggles.enabled
    }

    /** Sends the screen's PaymentEvents to the reducer. */
    inner class Events {
        fun send(event: PaymentEvent) = reducer.dispatch(event)
    }

    /** As PaymentViewModelProvider builds it; the auth handler isn't needed by the order screen. */
    constructor(sPayDataContract: SdkStore, dynatraceUtil: SdkConfig, sPaySdkReducer: ActionDispatcher, authHandler: AuthHandler, sPayStorage: ScreenContract) :
        this(sPayDataContract, dynatraceUtil, sPaySdkReducer, sPayStorage)

    val events = Events()
    val merchantOptions = MerchantOptions(null, null)
    val featureAvailability = FeatureAvailability(FeatureToggles())

    /** The mode the order screen was opened in. */
    val screenMode: ScreenMode
        get() = (sPayStorage.state.state as? PayFlowState.OrderScreenData)?.mode ?: ScreenMode.Order

    private val cards: ListOfCardsResponseBody? =
        payData.orderScreenFlow?.value?.listOfCardsResponseBody ?: payData.cardsResponse?.data
    private val plan: PaymentPlanBnplResponseBody? =
        payData.orderScreenFlow?.value?.paymentPlanBnplResponseBody ?: payData.planResponse?.data

    val cardsState: StateFlow<ListOfCardsResponseBody?> = MutableStateFlow(cards).asStateFlow()

    private val tools = cards?.paymentToolInfo.orEmpty()
    private val selectedTool = tools.firstOrNull { it.cardNumber == sPayStorage.state.selectedCardNumber }
        ?: tools.firstOrNull { it.priorityCard } ?: tools.firstOrNull()

    val selectedCardNumberState: StateFlow<String?> = MutableStateFlow(selectedTool?.cardNumber).asStateFlow()

    val cardState: StateFlow<CardUi?> = MutableStateFlow(selectedTool?.let {
        CardUi(
            UiText.PlainText(it.paymentSystemType.orEmpty()), it.cardNumber.orEmpty(),
            R.string.spay_card_number_short, null, it.countAdditionalCards, it.cardLogoUrl
        )
    }).asStateFlow()

    val hasMoreCards: StateFlow<Boolean> = MutableStateFlow(tools.size > 1).asStateFlow()

    val clientData: StateFlow<ClientData?> = MutableStateFlow(
        (cards?.userInfo ?: payData.userInfoFlow?.value)?.let { user ->
            ClientData(UiText.PlainText(listOfNotNull(user.firstName, user.lastName).joinToString(" ")), 0, null)
        }
    ).asStateFlow()

    val merchantState: StateFlow<MerchantUi?> = MutableStateFlow(
        MerchantUi(UiText.PlainText(cards?.orderInfo?.merchantName ?: payData.merchantName.orEmpty()), null)
    ).asStateFlow()

    val cardSelectionState: StateFlow<ClickState?> =
        MutableStateFlow(if (tools.size > 1) ClickState.ENABLED else ClickState.DISABLED).asStateFlow()

    val bnplPlanState: StateFlow<PaymentPlanBnplResponseBody?> = MutableStateFlow(plan).asStateFlow()

    val bnplState: StateFlow<BnplUi?> = MutableStateFlow(plan?.let {
        BnplUi(
            BnplButton(it.buttonBnpl?.header, it.buttonBnpl?.content, null, null),
            screenMode == OrderScreenMode.Bnpl, null, false
        )
    }).asStateFlow()

    /** The purchase the merchant handed over, else the order the gateway listed the cards for. */
    private val amount = payData.purchaseData?.purchase ?: cards?.orderInfo?.let {
        MerchantDataWithPurchase.Purchase(it.orderNumber, it.amount, it.currency)
    }

    val amountText: StateFlow<UiText?> = MutableStateFlow<UiText?>(amount?.let {
        UiText.ResourceText(R.string.spay_currency_pattern, listOf(it.amount.formatAmount(), it.currency.orEmpty()))
    }).asStateFlow()

    val payButtonText: StateFlow<UiText?> =
        MutableStateFlow<UiText?>(UiText.ResourceText(R.string.spay_pay, emptyList<Any>())).asStateFlow()
}
