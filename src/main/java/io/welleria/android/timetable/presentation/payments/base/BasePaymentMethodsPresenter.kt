/*
 * Drives a payment-method sheet for a ticket order: it works out which wallets can be shown,
 * creates the order on the server, and runs card, SberPay, Google Pay or Samsung Pay payment
 * through OrderPaymentUseCase. attachPaymentClients must run before the view first attaches,
 * because onFirstViewAttach reads the order model and both wallet clients. Each pay click that
 * goes ahead first passes through createOrder, which disables the content and leaves the created
 * order in the shared order field for later steps. Card and SberPay then hand off to the subclass
 * through proceedToPayment. Wallet payments fetch wallet info, round-trip through the view, and
 * end in createGooglePayPayment or createSamsungPayPayment, which call onOrderReady.
 */
package io.welleria.android.timetable.presentation.payments.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.analytics.TicketAnalyticsReporter
import app.cashback.CashbackManager
import app.checkout.BenefitsUseCase
import app.checkout.FavoritesInteractor
import app.checkout.OrderPaymentUseCase
import app.checkout.SettingsInteractor
import app.checkout.UserAuthorizer
import app.drawer.DrawerScreenController
import app.drawer.TutorialScreen
import app.error.ErrorType
import app.error.Result
import app.mapper.OrderTicketMapper2
import app.model2.ShowTicketData
import app.model2.toShowTicketData
import app.order.model.TicketsTab
import app.share.GooglePayRequestFactory
import app.share.PriceFormatter
import app.share.ResourceProvider
import app.share.SamsungPayPaymentFactory
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.StatusListener
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.Order
import io.welleria.android.timetable.data.entity.SamsungPayInfo
import io.welleria.android.timetable.data.entity.ServerLog
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import io.welleria.android.timetable.presentation.base.BasePresenter
import timber.log.Timber
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.text.NumberFormat
import java.util.Locale
import moxy.InjectViewState
import payment.methods.PaymentMethodsView as BasePaymentMethodsView
import io.reactivex.Completable

/**
 * Subclasses supply proceedToPayment, for the card and SberPay hand-off, and onOrderReady, which
 * runs after each wallet payment attempt. All view changes go through viewState, typed as the
 * payment methods view T.
 */
@InjectViewState
abstract class BasePaymentMethodsPresenter<T : BasePaymentMethodsView>(
    private val paymentMethodsUseCase: OrderPaymentUseCase,
    val router: DrawerScreenController,
    private val resourceManager: ResourceProvider,
    private val favoritesUseCase: FavoritesInteractor,
    private val analytics: TicketAnalyticsReporter,
    private val cashBackProvider: CashbackManager,
    private val agreementsUseCase: UserAuthorizer,
    private val benefitUseCase: BenefitsUseCase,
    private val settingsUseCase: SettingsInteractor
) : BasePresenter<T>() {
    /**
     * Stays null until the user toggles insurance on an order whose total is above zero; toggles
     * on free orders never change it.
     */
    private var insuranceSelected: Boolean? = null
    /**
     * Both flags are set only by the Samsung Pay status callback. While either is true,
     * onSamsungPayClick shows a dialog instead of creating an order.
     */
    private var samsungPayNotActivated = false
    private var samsungPayNeedsUpdate = false
    /**
     * Added to totalCost in onInsuranceToggled when insurance is selected; it starts at zero.
     */
    private var insurancePrice = BigDecimal(BigInteger.ZERO)
    /**
     * Assigned through attachPaymentClients. Reading it earlier, for example in onFirstViewAttach
     * or isFreeOrder, throws UninitializedPropertyAccessException.
     */
    protected lateinit var creatingOrderModel: CreatingOrderModel
    /**
     * Both availability fields use null for "no answer yet", and refreshPaymentAvailability does
     * nothing until both are non-null.
     */
    private var googlePayAvailable: Boolean? = null
    private var samsungPayAvailable: Boolean? = null
    /**
     * Holds the order from the latest successful fetchOrder. It is cleared when order creation
     * fails, and it is read by the wallet payment steps, analytics and log lines.
     */
    private var order: Order? = null
    private var insuranceEnabled = false
    private val priceCalculator = OrderTicketMapper2()
    private val paymentRequestBuilder = GooglePayRequestFactory()
    private val samsungPayRequestMapper = SamsungPayPaymentFactory()
    /**
     * Both wallet clients come from attachPaymentClients and are first used in onFirstViewAttach
     * to check availability.
     */
    private lateinit var paymentsClient: PaymentsClient
    private lateinit var samsungPay: SamsungPay

    /**
     * The protected lateinit property already produces JVM methods named getCreatingOrderModel and
     * setCreatingOrderModel, so these explicit accessors need different JVM names to avoid a
     * signature clash.
     */
    @JvmName("getCreatingOrderModelValue")
    protected fun getCreatingOrderModel(): CreatingOrderModel = creatingOrderModel

    fun getFavoritesUseCase(): FavoritesInteractor = favoritesUseCase

    /**
     * Receives the ticket data mapped from the freshly created order and the fixed method id
     * chosen by the click handler.
     */
    abstract fun proceedToPayment(ticketData: ShowTicketData, paymentMethodId: Long)

    protected fun getPriceCalculator(): OrderTicketMapper2 = priceCalculator


    fun onCloseClick() {
        viewState.dismissDialog()
    }

    /**
     * Creates the order, maps it to ticket data for the active tab, and hands off to the subclass
     * with id 13.
     */
    fun onSberPayClick() {
        Timber.tag("PaymentMethods").d("On sber pay click")

        createOrder { order ->
            val ticketData = priceCalculator.fromOrder(order).toShowTicketData(TicketsTab.ACTIVE)
            val paymentMethod = 13L
            proceedToPayment(ticketData, paymentMethod)
            // Re-enables the content that createOrder disabled when its request was subscribed.
            viewState.enableContent()
        }
    }

    /**
     * Uses creatingOrderModel, paymentsClient and samsungPay, so attachPaymentClients has to run
     * first. Both wallet checks answer asynchronously, and their callbacks show the wallet buttons
     * later.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupPayment(creatingOrderModel, settingsUseCase.getPaymentConfig())
        viewState.setPaymentButtonsEnabled(true)
        checkGooglePayAvailability()
        checkSamsungPayStatus()
        viewState.setTotalPrice(priceFormat.format(creatingOrderModel.totalCost))
        // Insurance starts hidden. onInsuranceToggled only updates the price and toggle state and
        // never shows this block.
        viewState.hideInsurance()
    }

    /**
     * Must be called before the view attaches, because all three values are lateinit and are read
     * in onFirstViewAttach.
     */
    fun attachPaymentClients(
        creatingOrderModel: CreatingOrderModel,
        paymentsClient: PaymentsClient,
        samsungPay: SamsungPay
    ) {
        setCreatingOrderModel(creatingOrderModel)
        this.paymentsClient = paymentsClient
        this.samsungPay = samsungPay
    }

    fun setInsuranceEnabled(enabled: Boolean) {
        Log.d("sadsa",enabled.toString())
        Log.d("sadsa",settingsUseCase.isSberPayEnabled().toString())
        Log.d("sadsa",(creatingOrderModel.totalCost > BigDecimal.ZERO).toString())
        // All three conditions must hold. For example, enabled = true with SberPay switched on but
        // totalCost 0 gives false and hides SberPay.
        insuranceEnabled = enabled
                && settingsUseCase.isSberPayEnabled()
                && creatingOrderModel.totalCost > BigDecimal.ZERO
        viewState.setSberPayVisible(insuranceEnabled)
    }

    /**
     * The toggle is always reflected in the view, but price and selection change only for paid
     * orders.
     */
    fun onInsuranceToggled(selected: Boolean) {
        viewState.setInsurance(selected)
        if (creatingOrderModel.totalCost <= BigDecimal.ZERO) return
        insuranceSelected = selected
        // For example, with totalCost 500 and insurancePrice 50, selecting gives 550 and
        // deselecting gives 500.
        val totalPrice = if (selected) creatingOrderModel.totalCost + insurancePrice
        else creatingOrderModel.totalCost
        viewState.setTotalPrice(priceFormat.format(totalPrice))
        if (selected) Timber.tag("PaymentMethods").d("On insurance selected. Total price: %s", priceFormat.format(totalPrice))
        else Timber.tag("PaymentMethods").d("On insurance no selected. Total price: %s", priceFormat.format(totalPrice))
    }

    /**
     * Same order-then-hand-off path as SberPay, using method id 1 and also reporting the card
     * choice to analytics.
     */
    fun onBankCardClick() {
        Timber.tag("PaymentMethods").d("On bank card pay click")
        analytics.reportPayByCard()

        createOrder { order ->
            val ticketData = priceCalculator.fromOrder(order).toShowTicketData(TicketsTab.ACTIVE)
            val paymentMethod = 1L
            proceedToPayment(ticketData, paymentMethod)
            viewState.enableContent()
        }
    }

    fun onSamsungPayClick() {
        Timber.tag("PaymentMethods").d("On Samsung Pay click")
        analytics.reportPayWithSamsungPay()

        // Buttons are disabled for the whole attempt. The two dialog branches turn them back on
        // before returning, and the order path does not re-enable them here.
        viewState.setPaymentButtonsEnabled(false)
        if (samsungPayNotActivated) {
            Timber.tag("PaymentMethods").d("Samsung Pay not activated")
            viewState.showActivateSamsungPayDialog()
            viewState.setPaymentButtonsEnabled(true)
            return
        }
        if (samsungPayNeedsUpdate) {
            Timber.tag("PaymentMethods").d("Samsung Pay need to update")
            viewState.showUpdateSamsungPayDialog()
            viewState.setPaymentButtonsEnabled(true)
            return
        }

        // Samsung Pay info is fetched only after the order exists, since the request needs the
        // order id and paymentTotal.
        createOrder { order ->
            fetchSamsungPayInfo(order)
        }
    }

    fun isFreeOrder(): Boolean {
        // compareTo ignores scale, so both 0 and 0.00 match here.
        return creatingOrderModel.totalCost.compareTo(BigDecimal.ZERO) == 0
    }

    /**
     * Fills samsungPayAvailable from the Samsung Pay SDK status, plus the not-activated and
     * needs-update flags.
     */
    private fun checkSamsungPayStatus() {
        samsungPay.getSamsungPayStatus(
            object : StatusListener {
                override fun onFail(status: Int, bundle: Bundle) {
                    samsungPayAvailable = false
                    Timber.tag("PaymentMethods").w(
                        "Failed getting Samsung Pay available status. Error code: %s.", status
                    )
                    // Refreshes only if Google Pay has already answered; otherwise
                    // onGooglePayReadyResult triggers the refresh when it completes.
                    if (googlePayAvailable != null) {
                        refreshPaymentAvailability()
                    }
                }

                override fun onSuccess(status: Int, bundle: Bundle) {
                    // The branches are chosen by the status code the SDK reports. Only the
                    // branches that log "not ready" and "ready" mark the wallet as available.
                    when (status) {
                        0 -> {
                            Timber.tag("PaymentMethods").d("Samsung Pay not supported")
                            samsungPayAvailable = false
                        }
                        1 -> {
                            Timber.tag("PaymentMethods").d(
                                "Samsung Pay not ready. Activate or update Samsung Pay, if needed"
                            )
                            when (bundle.getInt("errorReason")) {
                                // Samsung Pay app needs an update
                                -357 -> samsungPayNeedsUpdate = true
                                // Samsung Pay is not activated yet
                                -356 -> samsungPayNotActivated = true
                            }
                            // A not-ready wallet still counts as available, so its button can be
                            // shown and the click can offer the update or activate dialog from the
                            // flags above.
                            samsungPayAvailable = true
                        }
                        2 -> {
                            Timber.tag("PaymentMethods").d("Samsung Pay ready")
                            samsungPayAvailable = true
                        }
                        else -> {
                            Timber.tag("PaymentMethods").d("Samsung Pay not available")
                            samsungPayAvailable = false
                        }
                    }

                    if (googlePayAvailable != null) {
                        refreshPaymentAvailability()
                    }
                }
            }
        )
    }

    /**
     * Takes the Samsung Pay info delivered to the view by startSamsungPayPayment, together with a
     * PaymentManager, and opens the custom payment sheet.
     */
    fun startSamsungPayTransaction(
        samsungPayInfo: SamsungPayInfo,
        paymentManager: PaymentManager
    ) {
        // Any exception while building the payment info or starting the sheet is logged and
        // reported through finishWithError, which shows the common error and re-enables content.
        try {
            paymentManager.startInAppPayWithCustomSheet(
                samsungPayRequestMapper.buildPaymentInfo(resourceManager, samsungPayInfo),
                createSamsungPayTransactionListener(samsungPayInfo, paymentManager)
            )
        } catch (e: Exception) {
            Timber.tag("PaymentMethods").e(e, "On Samsung Pay UNKNOWN_ERROR. Order: ${order?.id}")
            finishWithError()
        }
    }

    private fun createSamsungPayTransactionListener(
        samsungPayInfo: SamsungPayInfo,
        paymentManager: PaymentManager
    ): PaymentManager.CustomSheetTransactionInfoListener {
        return SamsungPayTransactionListener(samsungPayInfo, paymentManager)
    }

    /**
     * Inner class, so it can read the presenter's order and viewState and register disposables on
     * the presenter.
     */
    private inner class SamsungPayTransactionListener(
        private val samsungPayInfo: SamsungPayInfo,
        private val paymentManager: PaymentManager
    ) : PaymentManager.CustomSheetTransactionInfoListener {

        override fun onCardInfoUpdated(selectedCardInfo: CardInfo, customSheet: CustomSheet) {
            // Writes the server-provided price into both the line item and the total of the
            // sheet's amount box before the sheet is redrawn.
            val amountBoxControl = customSheet.getSheetControl("amountControlId") as AmountBoxControl
            amountBoxControl.updateValue("PRODUCT_ITEM_ID", samsungPayInfo.price)
            amountBoxControl.setAmountTotal(samsungPayInfo.price, "_price_only_")
            customSheet.updateControl(amountBoxControl)
            // A failed sheet update is only logged; the transaction is not aborted here.
            try {
                paymentManager.updateSheet(customSheet)
            } catch (e: IllegalStateException) {
                Timber.tag("PaymentMethods").e(e, "Samsung pay result UNKNOWN_ERROR. Order: %s", order?.id)
            } catch (e: NullPointerException) {
                Timber.tag("PaymentMethods").e(e, "Samsung pay result UNKNOWN_ERROR. Order: %s", order?.id)
            }
        }

        /**
         * Payment failure is reported for the stored order, if one exists, whatever the error code
         * is.
         */
        override fun onFailure(errorCode: Int, errorData: Bundle?) {
            order?.let { analytics.reportPaymentFailed(it.id.toString()) }
            // -7: the user canceled the payment
            if (errorCode == -7) {
                Timber.tag("PaymentMethods").w("Samsung pay result RESULT_USER_CANCELED. Order: %s", order?.id)
            } else {
                Timber.tag("PaymentMethods").w("Samsung pay result UNKNOWN_ERROR. Order: %s", order?.id)
                viewState.showError(R.string.commonError)
            }
            // Runs on both the cancel and the error path, so the content becomes usable again
            // either way.
            viewState.enableContent()

            // With no errorData, or with no errorReason in the bundle, the reason is logged as
            // "NONE".
            val errorReason = errorData?.getInt("errorReason")?.toString() ?: "NONE"
            val logMessage = "result error SamsungPay. Error reason code: $errorReason. Error code: $errorCode"
            // Id 0L is passed because this log is not tied to an order id.
            sendServerLog(logMessage, 0L)
                .subscribe()
                .also(this@BasePaymentMethodsPresenter::addDisposable)
        }

        override fun onSuccess(
            response: CustomSheetPaymentInfo,
            paymentCredential: String,
            extraPaymentData: Bundle
        ) {
            Timber.tag("PaymentMethods").d("Samsung pay result RESULT_OK. Order: ${order?.id}")
            // The credential goes to createSamsungPayPayment, which pairs it with the stored
            // order.
            createSamsungPayPayment(paymentCredential)
        }
    }

    private fun checkGooglePayAvailability() {
        // Converts the JSON request from the factory into the Google Pay request object through
        // IsReadyToPayRequest.fromJson.
        val request = paymentRequestBuilder.isReadyToPayRequest().toString().run(IsReadyToPayRequest::fromJson)
        paymentsClient.isReadyToPay(request)
            .addOnCompleteListener(::onGooglePayReadyResult)
    }

    private fun onGooglePayReadyResult(taskResult: Task<Boolean>) {
        try {
            // A null task result counts as unavailable. An ApiException is caught below and also
            // counts as unavailable.
            googlePayAvailable = taskResult.getResult(ApiException::class.java) ?: false
        } catch (e: ApiException) {
            googlePayAvailable = false
            Timber.tag("PaymentMethods").e(e, "Failed getting Google Pay available status. Error code: %s", e.statusCode)
        }

        // The Samsung Pay callbacks use the same guard, so the refresh runs as soon as both
        // answers are in, whichever arrives last.
        if (samsungPayAvailable != null) {
            refreshPaymentAvailability()
        }
    }

    // Shows the available wallets once both Google Pay and Samsung Pay statuses are known
    private fun refreshPaymentAvailability() {
        // Copies the mutable fields into locals so Kotlin can smart-cast them to non-null Boolean.
        val googlePayAvailable = googlePayAvailable
        val samsungPayAvailable = samsungPayAvailable
        if (googlePayAvailable != null && samsungPayAvailable != null) {
            // A wallet needs both device availability and the settings flag. A false result leaves
            // its button unchanged and never hides it.
            val showGooglePay = googlePayAvailable && settingsUseCase.isGooglePayEnabled()
            val showSamsungPay = samsungPayAvailable && settingsUseCase.isSamsungPayEnabled()
            if (showGooglePay) {
                viewState.setGooglePayVisible(true)
            }
            if (showSamsungPay) {
                viewState.setSamsungPayVisible(true)
            }
            // The bank card button appears only after both wallet checks have answered.
            viewState.setBankCardVisible(true)
        }
    }

    @JvmName("setCreatingOrderModelValue")
    protected fun setCreatingOrderModel(model: CreatingOrderModel) {
        creatingOrderModel = model
    }

    /**
     * Creates the order, then fetches Google Pay info; the payment sheet result comes back through
     * onActivityResult.
     */
    fun onGooglePayClick() {
        Timber.tag("PaymentMethods").d("On Google Pay click")
        analytics.reportPayWithGooglePay()

        createOrder { order ->
            fetchGooglePayInfo(order)
        }
    }

    fun onUpdateSamsungPayClick() {
        Timber.tag("PaymentMethods").d("Update Samsung Pay click. Order: ${order?.id}")
        viewState.goToSamsungPayUpdate()
    }

    fun onActivateSamsungPayClick() {
        Timber.tag("PaymentMethods").d("On activate Samsung Pay click. Order: ${order?.id}")
        viewState.activateSamsungPay()
    }

    fun onCancelActivateSamsungPayClick() {
        Timber.tag("PaymentMethods").d("Cancel activate Samsung Pay click. Order: ${order?.id}")
        viewState.dismissDialog()
    }

    fun onCancelUpdateSamsungPayClick() {
        Timber.tag("PaymentMethods").d("Cancel update Samsung Pay click. Order: ${order?.id}")
        viewState.dismissDialog()
    }

    /**
     * Only results for the Google Pay load request are handled; every other request code is
     * ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != LOAD_PAYMENT_DATA_REQUEST_CODE) return

        when (resultCode) {
            Activity.RESULT_OK -> {
                val paymentData = data?.let(PaymentData::getFromIntent)
                val paymentToken = paymentData?.paymentMethodToken

                if (paymentToken != null) {
                    Timber.tag("PaymentMethods").d("On Google Pay RESULT_OK. Order: ${order?.id}")
                    // On success the token goes to createGooglePayPayment, and the early return
                    // skips the error log below.
                    paymentToken.token.run(::createGooglePayPayment)
                    return
                } else {
                    Timber.tag("PaymentMethods").d("On Google Pay UNKNOWN_ERROR. Order: ${order?.id}")
                    finishWithError()
                }
            }
            Activity.RESULT_CANCELED -> {
                Timber.tag("PaymentMethods").d("On Google Pay RESULT_CANCELED. Order: ${order?.id}")
                // A user cancel shows the payment-canceled message instead of the common error.
                finishWithError(R.string.ticket_payment_canceled)
            }
            AutoResolveHelper.RESULT_ERROR -> {
                Timber.tag("PaymentMethods").d("On Google Pay RESULT_ERROR. Order: ${order?.id}")
                finishWithError()
            }
            else -> {
                Timber.tag("PaymentMethods").d("On Google Pay UNKNOWN_ERROR. Order: ${order?.id}")
                finishWithError()
            }
        }

        // Every path except a successful token reaches this line. For example, after
        // RESULT_CANCELED the log still gets the status from the intent, or "null" fields when
        // there is none.
        val status = data?.let(AutoResolveHelper::getStatusFromIntent)
        val logMessage = "result error GooglePay. Error reason: ${status?.statusMessage}. Error code: ${status?.statusCode}"
        sendServerLog(logMessage, 0L)
            .subscribe()
            .also(this@BasePaymentMethodsPresenter::addDisposable)
    }

    /**
     * Reports the failure for the stored order if one exists, shows the message, and gives the
     * content back to the user.
     */
    private fun finishWithError(errorCode: Int = R.string.commonError) {
        order?.let { analytics.reportPaymentFailed(it.id.toString()) }
        viewState.showError(errorCode)
        viewState.enableContent()
    }

    /**
     * Only NOT_AUTHORIZED has an effect: it clears the cashback registration and agreement flags,
     * then sends the user to the tutorial screen. Other error types are left to the caller's own
     * error display.
     */
    private fun handleServerError(failure: Result.Failure) {
        if (failure.errorType == ErrorType.NOT_AUTHORIZED) {
            cashBackProvider.resetRegistration()
            agreementsUseCase.disableFlags()
            router.navigateToScreen(TutorialScreen())
        }
    }

    /**
     * On failure, fetchOrder has already run handleServerError and its success side effect, so
     * this subscriber only calls onCreated or clears the order and shows the error.
     */
    private fun createOrder(onCreated: (order: Order) -> Unit) {
        Timber.tag("PaymentMethods").d("On create order")

        // disableContent is called as soon as the request is subscribed.
        fetchOrder()
            .doOnSubscribe { viewState.disableContent() }
            .subscribe(
                { result ->
                    when {
                        // A success result that carries no order runs neither onCreated nor
                        // finishWithError.
                        result.isSuccess -> result.orNull?.let { order ->
                            Timber.tag("PaymentMethods").d("Successfully creating order: ${order.id}")
                            onCreated(order)
                        }
                        else -> result.failure?.let { error ->
                            this.order = null
                            Timber.tag("PaymentMethods").e(error.throwable, "Failed creating order")
                            finishWithError(error.errorType.messageId)
                        }
                    }
                },
                { throwable ->
                    this.order = null
                    Timber.tag("PaymentMethods").e(throwable, "Failed creating order")
                    finishWithError(Result.toErrorType(throwable).messageId)
                }
            )
            .also(this@BasePaymentMethodsPresenter::addDisposable)
    }

    /**
     * The payment total must be present, because the Google Pay info request is built from the
     * order id and this amount.
     */
    private fun fetchGooglePayInfo(order: Order) {
        val amount = order.paymentTotal
        // A null payment total skips the request entirely and only calls enableContent.
        if (amount != null) {
            Timber.tag("PaymentMethods").d("Get Google Pay info")
            paymentMethodsUseCase.getGooglePayInfo(order.id, amount)
                .flatMapCompletable { result ->
                    when {
                        result.isSuccess -> {
                            result.orNull?.let { googlePayInfo ->
                                Timber.tag("PaymentMethods").d("Successfully getting Google Pay info")
                                // loadPaymentData returns a Task that the view resolves with
                                // LOAD_PAYMENT_DATA_REQUEST_CODE, and the result arrives in
                                // onActivityResult.
                                val taskResult = paymentRequestBuilder.paymentDataRequest(googlePayInfo)
                                    .run(paymentsClient::loadPaymentData)
                                viewState.resolvePaymentTask(taskResult, LOAD_PAYMENT_DATA_REQUEST_CODE)
                            }
                            Completable.complete()
                        }
                        else -> {
                            result.failure?.let { error ->
                                Timber.tag("PaymentMethods").e(error.throwable, "Failed getting Google Pay info")
                                finishWithError(error.errorType.messageId)
                                handleServerError(error)
                            }

                            // On failure the chain completes through the server log request
                            // instead of Completable.complete.
                            sendServerLog("payment error GooglePay", order.id)
                        }
                    }
                }
                .subscribe()
                .also(this@BasePaymentMethodsPresenter::addDisposable)
        } else {
            viewState.enableContent()
        }
    }

    /**
     * Mirrors fetchGooglePayInfo. On success the view receives the Samsung Pay info; on failure
     * the same error, sign-out and log handling applies.
     */
    private fun fetchSamsungPayInfo(order: Order) {
        val amount = order.paymentTotal
        if (amount != null) {
            Timber.tag("PaymentMethods").d("Get Samsung Pay info")
            paymentMethodsUseCase.getSamsungPayInfo(order.id, amount)
                .flatMapCompletable { result ->
                    when {
                        result.isSuccess -> {
                            result.orNull?.let { samsungPayInfo ->
                                Timber.tag("PaymentMethods").d("Successfully getting Samsung Pay info")
                                viewState.startSamsungPayPayment(samsungPayInfo)
                            }
                            Completable.complete()
                        }
                        else -> {
                            result.failure?.let { error ->
                                Timber.tag("PaymentMethods").e(error.throwable, "Failed getting Samsung Pay info")
                                finishWithError(error.errorType.messageId)
                                handleServerError(error)
                            }
                            sendServerLog("payment error SamsungPay", order.id)
                        }
                    }
                }
                .subscribe()
                .also(this@BasePaymentMethodsPresenter::addDisposable)
        } else {
            viewState.enableContent()
        }
    }

    /**
     * Runs only if an order is stored, else just re-enables content. onOrderReady sits in
     * doFinally, so it runs after success, after failure, or on disposal.
     */
    private fun createGooglePayPayment(token: String) {
        order?.let { order ->
            val tokenByteArray = token.toByteArray(StandardCharsets.UTF_8)
            Timber.tag("PaymentMethods").d("Create GooglePay payment order: ${order.id}")
            paymentMethodsUseCase.payWithGooglePay(order.id, tokenByteArray)
                .flatMapCompletable { result ->
                    when {
                        // A success result with a null value still counts as a paid order.
                        result.isSuccess || result.isNullValue -> {
                            // Success is reported to analytics and logged through the use case,
                            // both using the order id as a string.
                            order.id.toString().also(analytics::reportPaymentSucceeded)
                            order.id.toString().run(paymentMethodsUseCase::logEvent)
                            Completable.complete()
                        }
                        else -> {
                            result.failure?.let { error ->
                                finishWithError(error.errorType.messageId)
                                Timber.tag("PaymentMethods").e(
                                    error.throwable, "Failed creating GooglePay payment order: ${order.id}"
                                )
                            }
                            sendServerLog("payment confirmation error GooglePay", order.id)
                        }
                    }
                }
                .doFinally { onOrderReady(order) }
                .subscribe()
                .also(this@BasePaymentMethodsPresenter::addDisposable)
        } ?: viewState.enableContent()
    }

    private fun createSamsungPayPayment(paymentCredential: String) {
        // Uses the order kept by fetchOrder. If creation failed or was cleared, only
        // enableContent runs.
        order?.let { order ->
            Timber.tag("PaymentMethods").d("Create Samsung Pay payment")
            // Same result handling as createGooglePayPayment. onOrderReady likewise runs in
            // doFinally, whether the payment succeeds or fails.
            paymentMethodsUseCase.payWithSamsungPay(order.id, paymentCredential)
                .flatMapCompletable { result ->
                    when {
                        result.isSuccess || result.isNullValue -> {
                            Timber.tag("PaymentMethods").d("Successfully creating Samsung Pay payment")
                            order.id.toString().also(analytics::reportPaymentSucceeded)
                            order.id.toString().run(paymentMethodsUseCase::logEvent)
                            Completable.complete()
                        }
                        else -> {
                            result.failure?.let { error ->
                                Timber.tag("PaymentMethods").e(error.throwable, "Failed Samsung Pay payment")
                                finishWithError(error.errorType.messageId)
                            }
                            sendServerLog("payment confirmation error SamsungPay", order.id)
                        }
                    }
                }
                .doFinally { onOrderReady(order) }
                .subscribe()
                .also(this@BasePaymentMethodsPresenter::addDisposable)
        } ?: viewState.enableContent()
    }

    /**
     * Severity defaults to "ERROR". The returned Completable does nothing until it is subscribed.
     */
    private fun sendServerLog(message: String, id: Long?, severity: String = "ERROR"): Completable {
        return paymentMethodsUseCase.sendServerLog(ServerLog(message, severity, id))
    }

    /**
     * Called after each Google Pay or Samsung Pay payment attempt finishes, with the order stored
     * by fetchOrder.
     */
    abstract fun onOrderReady(order: Order)

    /**
     * Its doOnSuccess side effect stores a created order, or runs handleServerError, before any
     * subscriber sees the result.
     */
    private fun fetchOrder() = paymentMethodsUseCase.createPaymentOrder(creatingOrderModel)
        .doOnSuccess { result ->
            when {
                result.isSuccess -> result.orNull?.let {
                    order = it
                }
                else -> result.failure?.let {
                    handleServerError(it)
                }
            }
        }

    companion object {
        /**
         * Links the resolvePaymentTask call to the matching onActivityResult callback.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 2
        /**
         * The shared formatter for every total shown, both at attach and when insurance is
         * toggled.
         */
        private val priceFormat = PriceFormatter.formatter
        private val numberFormat = NumberFormat.getNumberInstance(Locale("RU"))
    }
}
