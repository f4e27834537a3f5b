/*
 * Drives the payment methods screen and runs a benefit purchase as a chain of reactive steps. On
 * first attach it either sets up payment directly from creatingOrderModel, when benefit data is
 * ready, or defers to the base presenter, and in both cases loads today's station times. The
 * benefit chain runs requestBenefitOrder, then createBenefitOrder2, then confirmBenefit, then
 * routeBenefitByRole. That last step may loop back through loadEscortBenefit to request another
 * order with the stored order id. Each error in the chain calls resetOrder, and every subscription
 * is registered with addDisposable.
 */
package io.welleria.android.timetable.presentation.payments

import app.analytics.TicketAnalyticsReporter
import app.cashback.CashbackManager
import io.welleria.android.timetable.data.entity.BenefitPaymentResponse
import io.welleria.android.timetable.data.entity.Order
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.domain.model.StationTimes
import io.welleria.android.timetable.presentation.payments.base.BasePaymentMethodsPresenter
import app.model2.ShowTicketData
import app.model2.toShowTicketData
import moxy.InjectViewState
import app.drawer.PaymentStatusDrawerScreen
import app.drawer.DrawerScreenController as Router
import app.drawer.ThanksBuyingScreen
import rail.ticket.PassengerType
import app.error.Result as BaseResult
import app.order.model.TicketsTab
import app.checkout.BenefitsUseCase
import app.checkout.FavoritesInteractor
import app.checkout.OrderPaymentUseCase
import app.checkout.SettingsInteractor
import app.checkout.UserAuthorizer
import app.share.ResourceProvider
import app.share.formatWithPattern
import app.share.isToday
import util.parseDate
import app.payments.PaymentMethodsView
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.LocalDate
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@InjectViewState
class PaymentMethodsPresenter(
    private var paymentMethodsUseCase: OrderPaymentUseCase,
    router: Router,
    rm: ResourceProvider,
    private val favoritesUseCase: FavoritesInteractor,
    analytics: TicketAnalyticsReporter,
    cashBackProvider: CashbackManager,
    agreementsUseCase: UserAuthorizer,
    val benefitUseCase: BenefitsUseCase,
    private var settingsUseCase: SettingsInteractor
) :
    BasePaymentMethodsPresenter<PaymentMethodsView>(
        paymentMethodsUseCase,
        router,
        rm,
        favoritesUseCase,
        analytics,
        cashBackProvider,
        agreementsUseCase,
        benefitUseCase,
        settingsUseCase
    ) {

    var benefitPaymentResponse: BenefitPaymentResponse? = null
    /**
     * Set from each created benefit order, so that an escort reorder passes the previous order id
     * back to createBenefitOrder.
     */
    var benefitOrderId: Long? = null
    var order: Order? = null
    /**
     * Collects ticket numbers across benefit payments. Starting from empty, responses with numbers
     * 101 and then 102 leave " 101 102".
     */
    var ticketPrefix = ""

    /**
     * Queries benefits using the saved birthday and SNILS, or empty strings when nothing is saved,
     * plus the sale time and number of the last paid ticket. It saves the benefit that matches the
     * saved expressCode and allows an escort, then requests a new benefit order.
     */
    private fun loadEscortBenefit() {
        benefitUseCase.loadBenefits(
            (benefitUseCase.getSavedData()?.birthday ?: "").formatBirthday(),
            benefitUseCase.getSavedData()?.snils ?: "",
            benefitPaymentResponse?.ticket?.saleDateTimeTsoppd,
            benefitPaymentResponse?.ticket?.number
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ benefitsList ->
                benefitsList
                    .find { b ->
                        b.expressCode == benefitUseCase.getSavedBenefit()?.expressCode &&
                                b.escortAvailable == true
                    }
                    .let(benefitUseCase::saveBenefit)

                // Keeps only the first passenger and replaces it with the draft data, carrying
                // over the original email; without a draft the entry stays unchanged. first()
                // requires personalData to be non-empty.
                creatingOrderModel.personalData = creatingOrderModel.personalData.first()
                    .let { ticketData ->
                        benefitUseCase.getDraftData()?.toTicketData(ticketData.email) ?: ticketData
                    }.let { listOf(it) }

                // Passes the previously created order id rather than starting with null.
                requestBenefitOrder(benefitOrderId)
            }, {
                resetOrder()
            }).also { disposable -> addDisposable(disposable) }
    }

    /**
     * Ordinary orders open the thanks screen without the benefit flags.
     */
    override fun onOrderReady(currentOrder: Order) = openOrderScreen(currentOrder, false)

    override fun onFirstViewAttach() {
        // The benefit-ready path skips the base onFirstViewAttach entirely.
        if (benefitUseCase.isReadyForOrder()) {
            viewState.setupPayment(
                creatingOrderModel,
                settingsUseCase.isOfflineModeEnabled
            )

            viewState.setBenefitMode(benefitUseCase.isDataLoaded())
        } else
            super.onFirstViewAttach()

        // Runs after either branch.
        loadCurrentSchedule()
    }

    override fun proceedToPayment(showTicketData: ShowTicketData, cashBackCoinsState: Long) {
        router.navigateTo(PaymentStatusDrawerScreen(showTicketData, cashBackCoinsState))
    }

    private fun loadCurrentSchedule() {
        // Station times are shown only for today's date; any other date hides them.
        if (!creatingOrderModel.date.isToday()) {
            viewState.hideStationTime()
            return
        }
        val category = TrainCategoryType.getCategoryIdsFor(creatingOrderModel.trainCategoryId)

        Timber.tag("PaymentMethods")
            .d(
                "Load current schedule from %s to %s with %s in %s",
                creatingOrderModel.fromStationId,
                creatingOrderModel.toStationId, category,
                creatingOrderModel.date
            )
        postDelayedOneTime {
            favoritesUseCase.loadStationTimes(
                creatingOrderModel.date.toLocalDate(),
                creatingOrderModel.fromStationId,
                creatingOrderModel.toStationId,
                category
            )
                .doOnSubscribe { viewState.showScheduleLoading() }
                .doFinally { viewState.hideScheduleLoading() }
                .subscribe({ schedule ->
                    handleScheduleResult(schedule)
                }, { error ->
                    Timber.tag("PaymentMethods")
                        .e(error, "Failed loading current schedule")
                }).also(::addDisposable)
        }
    }

    private fun resetOrder() {
        // Fallback for every failure in the benefit chain: the thanks screen opens with the price
        // data of an empty Order.
        onOrderReady(Order())
    }

    private fun openOrderScreen(order: Order, isBenefit: Boolean) {
        val t = getPriceCalculator()
            .fromOrder(order)
            .toShowTicketData(
                TicketsTab.ACTIVE
            )

        // Benefit tickets are marked as already paid and show the accumulated ticketPrefix as
        // their number.
        if (isBenefit) {
            t.isAlreadyPayment = true
            t.ticketNumber = ticketPrefix
        }
        router.navigateTo(ThanksBuyingScreen(t))
    }

    private fun handleScheduleResult(b: BaseResult<StationTimes>) {
        val data = b.orNull

        when {
            // A loading result is treated as a failure and shows the stations error.
            b.isLoading -> {
                Timber.tag("PaymentMethods")
                    .d("Failed loading current schedule. Schedule is null or empty")
                viewState.showStationsError()
            }
            b.isSuccess -> {
                Timber.tag("PaymentMethods")
                    .d("Successfully loading current schedule")
                // Shows nothing when the data or its actualTimes is null; otherwise only the
                // upcoming times are shown.
                data?.let { y -> y.actualTimes?.let {
                    viewState.showStationTimes(favoritesUseCase.filterUpcomingTimes(it))
                } }
            }
            else -> {
                // When the result is neither loading nor success and has no failure, nothing is
                // shown.
                b.failure?.let { error ->
                    Timber.tag("PaymentMethods")
                        .e(error.throwable, "Failed loading current schedule")
                    viewState.showError(error.getErrorCode())
                    viewState.showStationsError()
                }
            }
        }
    }

    private fun confirmBenefit(order1: Order) {
        // Does nothing when no benefit is saved. The exemption id falls back to an empty string.
        benefitUseCase
            .getSavedBenefit()
            ?.let { benefit ->
                paymentMethodsUseCase.run {
                    payBenefit(
                        order1.id,
                        benefit.exemptionId ?: "", 1
                    )
                }.subscribe(
                    {
                        // Only a successful payment proceeds to routing; an error resets the
                        // order.
                        routeBenefitByRole(order1)
                    },
                    { resetOrder() }
                ).also { disposable -> addDisposable(disposable) }
            }
    }

    private fun routeBenefitByRole(order1: Order) {
        val passengerType = creatingOrderModel.personalData.first().passengerType
        // A beneficiary with loaded data goes through the escort lookup, and a beneficiary without
        // it finalizes the order. A helper opens the thanks screen at once. Any other passenger
        // type stops here without navigating.
        if (passengerType == PassengerType.BENEFICIARY) {
            if (benefitUseCase.isDataLoaded())
                loadEscortBenefit()
            else
                finalizeBenefit(order1)
        } else if (passengerType == PassengerType.BENEFICIARY_HELPER)
            openOrderScreen(order1, true)
    }

    private fun finalizeBenefit(order1: Order) {
        // Fetches the order again, so the thanks screen is built from the returned order rather
        // than the one passed in.
        paymentMethodsUseCase.fetchOrder(order1)
            .subscribe(
                { paidOrder ->
                    openOrderScreen(paidOrder, true)
                }, { resetOrder() }
            ).apply(::addDisposable)
    }

    fun requestBenefitOrder(benefitOrderId: Long? = null) {
        // With no saved benefit this returns early, with no navigation and no reset.
        val savedBenefit = benefitUseCase.getSavedBenefit() ?: return
        // A null benefitOrderId is used for the first order; the escort path passes the earlier
        // id. The arrange control is disabled on subscribe.
        paymentMethodsUseCase.createBenefitOrder(creatingOrderModel, savedBenefit, benefitOrderId)
            .doOnSubscribe { viewState.setArrangeEnabled(false) }
            .doFinally {}
            .subscribe({ order1 ->
                order = order1
                this.benefitOrderId = order1.id
                createBenefitOrder2(order1)
            }, { resetOrder() })
            .also(::addDisposable)
    }

    private fun createBenefitOrder2(createdOrder: Order) {
        val savedBenefit = benefitUseCase.getSavedBenefit() ?: return
        paymentMethodsUseCase.fetchBenefitPayment(
            createdOrder.id,
            savedBenefit.exemptionId ?: ""
        ).subscribe({ response ->
            benefitPaymentResponse = response
            // The ticket number is appended with a leading space.
            ticketPrefix = "$ticketPrefix ${response.ticket?.number}"
            confirmBenefit(createdOrder)
        }, { resetOrder() })
            .also { addDisposable(it) }
    }

    // An unparsable birthday is replaced by a default date before formatting
    private fun String.formatBirthday(): String {
        // Parses dd.MM.yyyy and sets the time to midnight, so "05.03.1990" becomes
        // "1990-03-05T00:00:00"; the fallback date is today.
        return (this
            .parseDate(
                "dd.MM.yyyy"
            ) ?: LocalDate.now()).atTime(
                0, 0
            ).formatWithPattern(
                "yyyy-MM-dd'T'HH:mm:ss"
            )
    }
}
