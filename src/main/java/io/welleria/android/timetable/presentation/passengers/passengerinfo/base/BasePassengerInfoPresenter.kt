/*
 * Drives a form that adds, edits or deletes a passenger held in the passenger store. The caller
 * must call setPassengerInfo before the view first attaches, because passengerInfo is lateinit and
 * onFirstViewAttach reads it at once. On first attach, the presenter loads the country list,
 * configures the view and calls one of the open hooks. savePassenger runs collectErrors and passes
 * any error field ids to the view. With no errors, it writes through the store and leaves via the
 * router. markCompleted sets the flag that makes finishIfCompleted show the save-changes alert.
 */
package io.welleria.android.timetable.presentation.passengers.passengerinfo.base

import app.checkout.ExpressPassengerStore
import app.drawer.DrawerScreenController
import app.express2.ExpressPassengerInfoData
import app.express2.ExpressPersonalData
import app.form.BasePassengerInfoView
import app.share.parseDate
import app.share.ResourceProvider
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.base.BasePresenter
import org.threeten.bp.LocalDate
import moxy.InjectViewState
import rail.ticket.DocumentType
import rail.ticket.PassengerType

@InjectViewState
open class BasePassengerInfoPresenter<T : BasePassengerInfoView>(
    private val expressPassengerUseCase: ExpressPassengerStore,
    private val router: DrawerScreenController,
    private val rm: ResourceProvider
) : BasePresenter<T>() {

    private lateinit var passengerInfo : ExpressPassengerInfoData
    private var completed = false
    private var documentOptional = false

    private var passengerType = PassengerType.STANDARD

    private var countryCodes = listOf<String>()
    private var countryNames = listOf<String>()

    // Each line of the asset holds a code and a name separated by a tab
    private fun loadCountryCodes() {
        val mgr = rm.assets
        val codesUri = "country_codes_7000.txt"
        val ins = mgr.open(codesUri)
        val strings = ins.bufferedReader().use { it.readLines() }
        countryNames = strings.map {
            // The name is everything after the first tab. The code is everything before it, so
            // each line needs a tab.
            it.substring(startIndex = it.indexOf("\t") + 1)
        }
        countryCodes = strings.map {
            it.substring(startIndex = 0, endIndex = it.indexOf("\t"))
        }
    }

    /**
     * Beneficiary type alone decides the SNILS visibility here, replacing any earlier
     * setDocumentOptional choice that this call runs after.
     */
    private fun refreshViewState() {
        viewState.setSnilsVisibility(
            show = passengerType == PassengerType.BENEFICIARY
        )
        viewState.setBenefitCheckboxVisibility(
            show = (passengerInfo.hasBenefitCheckbox),
            isChecked = !passengerInfo.chosenPassenger?.snils.isNullOrBlank()
        )
    }

    private fun collectErrors(passenger: ExpressPersonalData): ArrayList<Int> {
        val errors = arrayListOf<Int>()
        if (passenger.lastName.isEmpty())
            errors += R.id.surname_error
        if (passenger.firstName.isEmpty())
            errors += R.id.name_error
        when {
            // Because of the when, the age check runs only when a birthday is entered, so an empty
            // birthday yields one error, not two.
            passenger.birthday.isEmpty() -> errors += R.id.birthday_error
            !isBirthdayValid(passenger) -> errors += R.id.helper_age_error
        }
        if (passenger.docType == DocumentType.OUTBOARD_PAPER && passenger.documentValidTill == null)
            errors += R.id.doc_valid_till_error
        if (!isDocNumberValid(passenger)) errors += R.id.doc_num_error
        if (!NameValidator.isValidName(passenger))
            errors+= R.id.fio_valid_error
        // A SNILS is required for beneficiaries and whenever documents are optional.
        if ((passengerType == PassengerType.BENEFICIARY || documentOptional) && !isSnilsValid(passenger))
            errors += R.id.snils_error
        if (passengerInfo.hasBenefitCheckbox && !documentOptional)
            // This mutates the caller's object after the check, so the cleared SNILS is what
            // savePassenger later stores.
            passenger.snils = ""
        return errors
    }

    private fun validate(passenger: ExpressPersonalData): Boolean {
        val errors = collectErrors(passenger)
        if (errors.isEmpty()) return true
        viewState.showErrorsOnFields(errors)
        return false
    }

    private fun isDocNumberValid(passenger: ExpressPersonalData): Boolean {
        return with (passenger) {
            val input = docValue
            when (docType) {
                // Spaces are ignored, so "1234 567890" counts as ten characters and passes.
                DocumentType.PAPER -> input.replace(" ", "").length == 10
                DocumentType.OUTBOARD_PAPER -> input.replace(" ", "").length == 9
                // find rather than matches, so a matching run anywhere in the input is enough, for
                // example "XIVАБ123456" inside longer text.
                DocumentType.BIRTHDAY_CARD -> Regex("[IVX]{1,10}[А-Яа-я]{2}\\d{6}").find(input)?.value != null
                else -> input.isNotEmpty() && !input.isBlank()
            }
        }
    }

    // With an age limit set, the birthday must lie more than minAge years back
    private fun isBirthdayValid(passenger: ExpressPersonalData): Boolean {
        if (passengerInfo.minAge > 0) {
            // Unparseable dates fail. isBefore is strict: with minAge 14, a birthday exactly 14
            // years before today fails.
            runCatching { parseDate(passenger.birthday, "dd.MM.yyyy") }.getOrNull()
                ?.takeIf {
                    it.isBefore(LocalDate.now().minusYears(passengerInfo.minAge.toLong()))
                } ?: return false
        }
        return true
    }

    private fun isSnilsValid(passenger: ExpressPersonalData): Boolean {
        val snils = passenger.snils
        // The only format rule is a length of 14 with at least one non-blank character.
        if (snils.isNotEmpty() && !snils.isBlank() && snils.length == 14)
            return true
        return false
    }

    fun finishIfCompleted(): Boolean {
        if (completed) {
            viewState.showSaveChangesAlert()
            return true
        } else {
            return false
        }
    }

    fun setDocumentOptional(isOptional: Boolean) {
        documentOptional = isOptional
        viewState.setSnilsVisibility(show = isOptional)
    }

    open fun onNewPassenger() {}

    open fun onEditPassenger() {}

    fun savePassenger(passenger: ExpressPersonalData) {
        if (!validate(passenger)) return
        if (passengerInfo.isEditMode) {
            // A missing chosen passenger makes the update use id 0.
            passenger.id = passengerInfo.chosenPassenger?.id ?: 0L
            expressPassengerUseCase.updatePassenger(passenger)
        } else {
            expressPassengerUseCase.addPassenger(passenger)
        }
        goBack()
    }

    fun markCompleted() {
        completed = true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCountryCodes()
        viewState.setCountryCodesWithNames(countryCodes, countryNames)
        viewState.setTitle(passengerInfo.isChildType, passengerInfo.isEditMode)
        // In edit mode with no chosen passenger, the child type, document types and data are all
        // left unset.
        if (passengerInfo.isEditMode) {
            onEditPassenger()
            passengerInfo.chosenPassenger?.let {
                viewState.setChildType(it.isChildType)
                viewState.setAllowedDocTypes(passengerInfo.allowedDocumentTypes)
                viewState.loadData(it)
            }
        } else {
            onNewPassenger()
            viewState.setChildType(passengerInfo.isChildType)
            viewState.setAllowedDocTypes(passengerInfo.allowedDocumentTypes)
        }
        refreshViewState()
        viewState.setTextListeners()
    }

    fun deletePassenger() {
        passengerInfo.chosenPassenger?.let {
            expressPassengerUseCase.removePassenger(it.id)
        }
        // The form exits even when there was no passenger to remove.
        goBack()
    }

    fun goBack() {
        router.exit()
    }

    fun setPassengerInfo(data: ExpressPassengerInfoData) {
        passengerInfo = data
        passengerType = passengerInfo.passengerType
    }

    companion object NameValidator {

        fun isValidName(passenger: ExpressPersonalData): Boolean {
            // Each name needs at least two letters, with at most one hyphen between them. "A" and
            // "-Ann" both fail. A blank middle name is accepted.
            var regexRus = Regex("^[A-ZА-Яa-zа-яЁё]{1,}[-]{0,1}[A-ZА-Яa-zа-яЁё]{1,}\$")
            return regexRus.matches(passenger.firstName) &&
                    regexRus.matches(passenger.lastName) &&
                    (regexRus.matches(passenger.midName) || passenger.midName.isBlank())
        }
    }

}
