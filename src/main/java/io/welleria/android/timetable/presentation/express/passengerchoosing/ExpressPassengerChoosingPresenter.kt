/*
 * Runs the passenger choice step of the express booking. setSelection stores the passenger type,
 * slot position and minimum age. Each attach then loads the stored passengers, filters them with
 * those values and shows them. First attach holds a place and loads campaign data. On continue,
 * the first selected passenger either fills the slot or, for beneficiaries, is saved as benefit
 * data. Because the filters read setSelection's values when the load completes, setSelection has
 * to run before the view attaches to take effect.
 */
package io.welleria.android.timetable.presentation.express.passengerchoosing

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.analytics.TicketAnalyticsReporter
import io.welleria.android.timetable.presentation.base.BasePresenter
import app.express2.ExpressPassengerInfoData
import app.express2.ExpressPersonalData
import moxy.InjectViewState
import app.drawer.AuxScreen
import app.drawer.BaseDrawerScreen
import app.drawer.PassengerInfoDrawerScreen
import express.passenger.PassengersView
import rail.ticket.BookingStep
import rail.ticket.PassengerType
import app.checkout.BenefitsUseCase
import app.checkout.ExpressPassengerStore
import app.checkout.ExpressUseCase
import app.checkout.SettingsInteractor
import util.parseDate
import app.share.singleSchedulers

@InjectViewState
class ExpressPassengerChoosingPresenter(
    private val expressUseCase: ExpressUseCase,
    private val expressPassengersUseCase: ExpressPassengerStore,
    private val benefitUseCase: BenefitsUseCase,
    private val settingsUseCase: SettingsInteractor,
    private val router: BaseDrawerScreen,
    private val analytics: TicketAnalyticsReporter
) : BasePresenter<PassengersView>() {

    private var campaignData: String? = null
    private var position: Int = 0
    /**
     * Minimum age in years: it filters passengers and is passed on as minAge, and 0 turns the age
     * filter off.
     */
    private var count: Int = 0

    private var passengers: List<ExpressPersonalData> = emptyList()
    private var passengerType: PassengerType = PassengerType.STANDARD

    /**
     * The emitted value is ignored, so only the call's side effect matters; addDisposable ties the
     * subscription to the presenter.
     */
    private fun holdPlace() {
        addDisposable(
            expressUseCase.holdPlace()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {}
        )
    }

    override fun attachView(view: PassengersView) {
        super.attachView(view)
        expressUseCase.setBookingStep(BookingStep.PASSENGERS, false)
        viewState.setAddChildVisible(expressUseCase.isBenefitApplicable())
        addDisposable(
            expressPassengersUseCase.loadPassengers()
                .compose(singleSchedulers())
                .subscribe({
                    // Keeps passengers whose document number is in getSelectedPlaces, the same
                    // list the info screens get as allowedDocumentTypes.
                    passengers = it.filter { it.docType.docNumber in expressUseCase.getSelectedPlaces() }
                    if (passengerType == PassengerType.BENEFICIARY) {
                        passengers = passengers.filter { it.snils.isNotEmpty() }
                    }
                    // With count 3, a passenger is kept only if born strictly before today minus
                    // three years. A birthday that does not parse as dd.MM.yyyy yields null and is
                    // dropped.
                    if (count > 0) {
                        passengers = passengers.filter {
                            val birthDate = it.birthday.parseDate("dd.MM.yyyy")
                            birthDate?.isBefore(org.threeten.bp.LocalDate.now().minusYears(count.toLong())) == true
                        }
                    }
                    viewState.showPassengers(passengers.toMutableList(), 1, passengerType == PassengerType.BENEFICIARY)
                }, {})
        )
    }

    fun loadCampaign() {
        expressUseCase.loadSeptemberCampaign()
            .compose(singleSchedulers())
            .subscribe({
                campaignData = it.data
            }, {})
    }

    fun openPassengerSelection(isChild: Boolean = false) {
        router.navigateTo(PassengerInfoDrawerScreen(ExpressPassengerInfoData(allowedDocumentTypes = expressUseCase.getSelectedPlaces(), isChildType = isChild, passengerType = passengerType, minAge = count)))
    }

    fun setSelection(passengerType: PassengerType, position: Int, count: Int) {
        this.passengerType = passengerType
        this.position = position
        this.count = count
    }

    fun onContinueClick() {
        // Only the first selected passenger is used, and with none selected the click does
        // nothing.
        val passengerData = passengers.filter { it.isSelected }
        if (passengerData.isEmpty()) {
            return
        }

        // Works on a copy, so setting passengerType leaves the item in passengers unchanged.
        val data = passengerData.first().copy()
        data.passengerType = passengerType
        // A beneficiary is not placed in the slot. The slot is cleared, the saved benefit and
        // pending sync are reset, and the passenger is stored as benefit data before AuxScreen
        // opens.
        if (passengerType == PassengerType.BENEFICIARY) {
            expressUseCase.replacePassengerItems(position, null)
            benefitUseCase.saveBenefit(null)
            benefitUseCase.setPendingSync(false)
            benefitUseCase.saveData(data)
            router.navigateTo(AuxScreen())
        } else {
            expressUseCase.replacePassengerItems(position, data)

            router.exit()
        }
    }

    fun onPassengerSelected(item: ExpressPersonalData) {
        router.navigateTo(PassengerInfoDrawerScreen(ExpressPassengerInfoData(chosenPassenger = item,
            allowedDocumentTypes = expressUseCase.getSelectedPlaces(), isEditMode = true, passengerType = passengerType, minAge = count)))
    }

    /**
     * Runs once per presenter, so the place is held and the campaign loaded a single time, while
     * the passenger load in attachView repeats on every attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        holdPlace()
        loadCampaign()
    }

    companion object
}
