// Stand-in for the SberPay SDK's app.payment.BnplOrderViewModel (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.data.dto.MerchantDataWithPurchase
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

/** The BNPL screen's view model under the name the flow's coroutines use. */
typealias BnplOrderFragmentViewModel = BnplOrderViewModel

/**
 * The instalment (BNPL) plan screen: the plan the gateway offered for the order (its header and
 * payments), the order total, the agreement's text; applying the plan or declining it returns to
 * the order screen in that mode.
 */
class BnplOrderViewModel(
    metricUtil: Navigator,
    sPayDataContract: SdkStore,
    sPaySdkReducer: ActionDispatcher,
) : BaseViewModel(metricUtil, sPayDataContract, sPaySdkReducer), PaymentEventHandler {

    /** The plan from the flow's order screen data, else from the plan answer. */
    val paymentPlan: StateFlow<PaymentPlanBnplResponseBody?> = MutableStateFlow(
        payData.orderScreenFlow?.value?.paymentPlanBnplResponseBody ?: payData.planResponse?.data
    ).asStateFlow()

    /** The purchase's amount (minor units) and currency (else the order's, from the cards answer). */
    val total: StateFlow<MerchantDataWithPurchase.Purchase?> =
        MutableStateFlow(payData.purchaseData?.purchase ?: payData.cardsResponse?.data?.orderInfo?.let {
            MerchantDataWithPurchase.Purchase(it.orderNumber, it.amount, it.currency)
        }).asStateFlow()

    /** The plan's payments, one line each. */
    val paymentCounts: StateFlow<List<String>?> = MutableStateFlow(
        paymentPlan.value?.graphBnpl?.content?.lines()?.filter { it.isNotBlank() }
    ).asStateFlow()

    /** The agreement's text with its links; none for a plan without an agreement. */
    val agreementText: StateFlow<ParsedStringData?> = MutableStateFlow<ParsedStringData?>(null).asStateFlow()

    val featureToggles: StateFlow<FeatureToggles?> = MutableStateFlow<FeatureToggles?>(null).asStateFlow()

    val actionDispatcher: ActionDispatcher get() = reducer

    /** The agreement's tick. */
    var agreed = false
        private set

    override fun onEvent(event: SdkEvent) {
        when (event) {
            is SdkEvent.Empty -> sendAction(MetricEvent.LC_PAY_VIEW_APPEARED, Screen.BNPL_VIEW, MetricChannel.LC)
            is SdkEvent.Done -> sendAction(MetricEvent.LC_PAY_VIEW_DISAPPEARED, Screen.BNPL_VIEW, MetricChannel.LC)
            is SdkEvent.Ready -> agreed = !agreed
            is SdkEvent.Idle -> if (agreed) {
                sendAction(MetricEvent.TOUCH_CONFIRMED_BY_USER, Screen.BNPL_VIEW, MetricChannel.TOUCH)
                reducer.dispatch(PaymentEvent.ShowOrderScreenEvent(OrderScreenMode.Bnpl))
            }
            is SdkEvent.Loading -> {
                sendAction(MetricEvent.TOUCH_DECLINED_BY_USER, Screen.BNPL_VIEW, MetricChannel.TOUCH)
                reducer.dispatch(PaymentEvent.ShowOrderScreenEvent(OrderScreenMode.WithoutBnpl))
            }
            else -> {}
        }
    }
}

/** An amount in minor units as the SDK's screens show it ("1 234,56"). */
fun Long?.formatAmount(): String = MoneyFormatterKt.formatAmount(this ?: 0L)
