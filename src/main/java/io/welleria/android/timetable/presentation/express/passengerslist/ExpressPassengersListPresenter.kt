/*
 * Drives the express passengers list screen, keeping passenger rows, benefit roles and contact
 * details in the injected use cases. On first attach it starts holding places, loads campaign
 * text, resets one empty slot per chosen place and fills saved contacts. Every attach then sets
 * the booking step and redraws rows and benefit hints. Taps and benefit toggles open other
 * screens. onSubmit validates the form, assigns passenger types by position, stores contacts and
 * tickets, and only then navigates on. The only state the presenter keeps itself is campaignData,
 * which is filled asynchronously.
 */
package io.welleria.android.timetable.presentation.express.passengerslist

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.util.Patterns
import app.analytics.TicketAnalyticsReporter
import app.checkout.BenefitsUseCase
import app.checkout.ExpressPassengerStore
import app.checkout.ExpressUseCase
import app.checkout.PersonalDataInteractor
import app.checkout.SettingsInteractor
import app.drawer.BaseDrawerScreen
import app.drawer.BlankScreen
import app.drawer.CompanionDrawerScreen
import app.drawer.PassengerTypeDrawerScreen
import app.express2.ExpressPassengerItemData
import app.express2.ExpressPersonalData
import app.passengers.PassengersListView
import app.share.parseDate
import app.share.ResourceProvider
import app.share.singleSchedulers
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.base.BasePresenter
import org.threeten.bp.LocalDate
import moxy.InjectViewState
import rail.ticket.BookingStep
import rail.ticket.PassengerType

@InjectViewState
class ExpressPassengersListPresenter(
        private val expressUseCase: ExpressUseCase,
        private val expressPassengersUseCase: ExpressPassengerStore,
        private val personalDataUseCase: PersonalDataInteractor,
        private val benefitUseCase: BenefitsUseCase,
        private val settingsUseCase: SettingsInteractor,
        private val router: BaseDrawerScreen,
        private val analytics: TicketAnalyticsReporter,
        private val rm: ResourceProvider
) : BasePresenter<PassengersListView>() {

    /**
     * Written only by the success callback of loadCampaign and read by showCampaignInfo, so it
     * stays null until the request succeeds.
     */
    private var campaignData: String? = null

    /**
     * Runs once per presenter in Moxy. Passenger slots are therefore reset only here, and
     * reattaching a view keeps the entered data.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.reportExpressPassengersScreen()
        subscribeHoldPlace()
        loadCampaign()
        resetPassengers()
        showPersonalData()
    }

    override fun attachView(view: PassengersListView) {
        super.attachView(view)
        // Reasserted on every attach, so returning to this screen moves the booking step back to
        // PASSENGERS.
        expressUseCase.setBookingStep(BookingStep.PASSENGERS)
        viewState.setAddChildVisible(expressUseCase.isBenefitApplicable())
        renderPassengers()
        showCampaignInfo()
        viewState.setBenefitInfoVisible(benefitUseCase.isPendingSync())
    }

    /**
     * Shows the message only when a child passenger exists, push sync is enabled and campaign text
     * has arrived. If the text arrives after attach, nothing is shown until the next attach.
     */
    fun showCampaignInfo() {
        if (!hasChildPassengers()) return
        if (settingsUseCase.isPushSyncEnabled && !campaignData.isNullOrEmpty()) {
            viewState.setActionMessage(true, campaignData ?: "")
        }
    }

    // true when some passenger's birth date falls into the 5 to 8 years window
    private fun hasChildPassengers(): Boolean {
        // A birthday that fails to parse gives null, which is not true, so that row is skipped.
        // Born exactly 8 years ago is excluded because the check is strictly after. Born exactly 5
        // years ago is included because of the extra day.
        return expressUseCase.getPassengerItems().filter {
            runCatching { parseDate(it.birthday, "dd.MM.yyyy") }.getOrNull()?.let { birthday ->
                LocalDate.now().minusYears(8L).isBefore(birthday)
                        &&
                        LocalDate.now().minusYears(5L).plusDays(1L).isAfter(birthday)
            } == true
        }.isNotEmpty()
    }

    private fun subscribeHoldPlace() {

        // The result is discarded. The work runs on the io scheduler and its disposable is
        // registered through addDisposable.
        expressUseCase
                .holdPlace()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { }
                .let { addDisposable(it) }

    }

    /**
     * Checks every field instead of stopping at the first failure, so all errors appear together.
     * The age check runs only when every slot has personal data.
     */
    private fun validateContacts(email: String, phone: String): Boolean {
        var result = true

        if (expressUseCase.getPersonalData().size != expressUseCase.getPassengerItems().size) {
            viewState.showPassengersEmptyError()
            result = false
        } else if (!isHelperValid()) {
            viewState.showAgeError()
            result = false
        }

        if (email.isEmpty() || !isValidEmail(email)) {
            viewState.showEmailError()
            result = false
        }
        if (phone.isEmpty() || !isValidPhone(phone)) {
            viewState.showPhoneError()
            result = false
        }

        return result
    }

    /**
     * Returns null only when the input is null.
     */
    private fun digitsOnly(cs: CharSequence?): String? {
        return cs?.replace(Regex("[^0-9]"), "")
    }

    private fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    // the second passenger's birth date is checked against a 7 years limit
    private fun isHelperValid(): Boolean = !benefitUseCase.isNotified() || expressUseCase.getPersonalData().size <= 1
            || expressUseCase.getPersonalData()[1]?.birthday.orEmpty()
            .let {
                runCatching { parseDate(it, "dd.MM.yyyy") }.getOrNull()?.isBefore(
                        LocalDate.now().minusYears(7)
                ) ?: false
            }

    /**
     * Counts digits only, so "1 234 567-89-01" passes with 11 digits, while 10 or 12 digits fail.
     */
    private fun isValidPhone(phone: CharSequence): Boolean =
            digitsOnly(phone)?.let {
                it.length == 11
            } ?: false

    private fun showPersonalData() {
        viewState.fillContacts(personalDataUseCase.email ?: "", personalDataUseCase.phone ?: "")
    }

    private fun resetPassengers() {
        // One null per chosen place. renderPassengers shows each null as an empty row, and
        // validateContacts compares the slot count with the personal data count.
        val emptyPassengersList: MutableList<ExpressPersonalData?> = MutableList(expressUseCase.calculatePriceForAdultsCount().chosenPlaces.size) {
            null
        }

        expressUseCase.savePassengerItems(ArrayList(emptyPassengersList))
        // The pending flag is read before clearCache, so setCompleted receives the value from
        // before clearing.
        benefitUseCase.isPendingSync().let {
            benefitUseCase.clearCache()
            benefitUseCase.setCompleted(it)
        }
        benefitUseCase.resetDraft()
    }

    private fun savePersonalData(email: String, phone: String) {
        personalDataUseCase.saveEmail(email)
        personalDataUseCase.savePhone(phone)
    }

    /**
     * The order matters: passenger types are saved before getPassengerItems is read for
     * setTickets, so the tickets carry the updated types.
     */
    fun onSubmit(email: String, phone: String) {
        if (!validateContacts(email, phone)) return

        updateBeneficiaryFlags()
        expressUseCase.setContacts(email, phone)
        savePersonalData(email, phone)
        expressUseCase.setTickets(expressUseCase.getPassengerItems())
        router.navigateToScreen(CompanionDrawerScreen())
    }

    private fun updateBeneficiaryFlags() {

        // Every non-null person is first reset to STANDARD, so earlier roles do not stay behind.
        // Null slots are skipped. Example: with three passengers, ready for order and notified,
        // the types become BENEFICIARY, BENEFICIARY_HELPER and STANDARD.
        val updatedPassengers = expressUseCase.getPersonalData()
        updatedPassengers.forEachIndexed { position, person ->
            person?.passengerType = PassengerType.STANDARD
            when {
                position == 0 && benefitUseCase.isReadyForOrder() -> person?.passengerType = PassengerType.BENEFICIARY
                position == 1 && benefitUseCase.isReadyForOrder() && benefitUseCase.isNotified() -> {
                    person?.passengerType = PassengerType.BENEFICIARY_HELPER
                }
            }
        }

        expressUseCase.savePassengerItems(ArrayList(updatedPassengers))
    }

    fun onBenefitChanged(hasDiscount: Boolean) {

        // Turning on the discount with exactly one passenger only opens BlankScreen and leaves the
        // completed flag unchanged.
        if (hasDiscount && expressUseCase.getPersonalData().size == 1) {
            router.navigateTo(BlankScreen())
            return
        }

        benefitUseCase.setCompleted(hasDiscount)
        renderPassengers()
    }

    /**
     * Position 1 becomes BENEFICIARY_HELPER whenever the benefit is notified. Example: with
     * pending sync on, position 2 opens as STANDARD with 7, while position 0 opens as BENEFICIARY
     * with 0.
     */
    fun onPassengerClick(position: Int, item: ExpressPassengerItemData) {

        var passenger = PassengerType.STANDARD
        if (benefitUseCase.isPendingSync() && position == 0) {
            passenger = PassengerType.BENEFICIARY
        }
        if (benefitUseCase.isNotified() && position == 1) {
            passenger = PassengerType.BENEFICIARY_HELPER
        }

        val showBirthday = benefitUseCase.isPendingSync() && passenger != PassengerType.BENEFICIARY

        router.navigateToScreen(PassengerTypeDrawerScreen(passenger, "", position, if (showBirthday) 7 else 0))
    }

    private fun renderPassengers() {
        expressUseCase.getPriceModel().chosenPlaces.size
        listOf("AA", "aa")
        listOf("AA", "aa")

        // The name template always contains spaces, so fio is empty only for a null slot, and only
        // such a slot at index 0 gets the benefit description. The last four flags can be true
        // only at index 0 or 1.
        val passengersList = expressUseCase.getPersonalData().mapIndexed { index, person ->
            val fio = person?.let { "${it.lastName} ${it.firstName} ${it.midName}" }

            var description = fio ?: rm.getString(R.string.add_passenger_desc)
            if (fio.isNullOrEmpty() && index == 0 && benefitUseCase.isPendingSync()) {
                description = rm.getString(R.string.passenger_data_benefit_desc)
            }

            ExpressPassengerItemData(
                    rm.getFormattedString(R.string.passenger_number_of, index + 1),
                    description,
                    fio == null,
                    index == 0 && benefitUseCase.isPendingSync() && benefitUseCase.isDataStale(),
                    index == 0 && benefitUseCase.isPendingSync() && benefitUseCase.isDataStale() && benefitUseCase.isNotified(),
                    index == 0 && benefitUseCase.isPendingSync(),
                    index == 1 && benefitUseCase.isPendingSync() && benefitUseCase.isDataStale() && benefitUseCase.isNotified()
            )
        }
        viewState.showPassengers(passengersList)
    }

    /**
     * Failures are ignored, which leaves campaignData unchanged.
     */
    fun loadCampaign() {
        expressUseCase.loadSeptemberCampaign()
                .compose(singleSchedulers())
                .subscribe({ campaignData = it.data }, { })
    }

    companion object
}
