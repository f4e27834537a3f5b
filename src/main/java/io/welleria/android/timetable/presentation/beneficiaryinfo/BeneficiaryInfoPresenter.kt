/*
 * Drives a passenger or beneficiary data form. setArguments must run before the first view attach,
 * because onFirstViewAttach reads the lateinit passengerInfo to pick the title, button text,
 * fields and dialog. Saving validates the form data, adds or updates the passenger through
 * ExpressPassengerStore, then returns through the router. The exit flow uses tryShowExitDialog,
 * which picks a dialog type from passengerType and fieldsEdited. The view then reports the user's
 * choice to onExitDialogConfirmed or onExitDialogDismissed.
 */
package io.welleria.android.timetable.presentation.beneficiaryinfo

import android.util.Log
import app.beneficiary.ExitDialogType
import app.beneficiary.TicketsView
import app.checkout.BenefitsUseCase
import app.checkout.ExpressPassengerStore
import app.drawer.DrawerScreenController
import app.express2.ExpressPassengerInfoData
import app.express2.ExpressPersonalData
import app.share.ResourceProvider
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.base.BasePresenter
import io.welleria.android.timetable.presentation.passengers.passengerinfo.base.BasePassengerInfoPresenter
import java.nio.charset.StandardCharsets
import moxy.InjectViewState
import rail.ticket.DocumentType
import rail.ticket.PassengerType

@InjectViewState
class BeneficiaryInfoPresenter(
    private val expressPassengerUseCase: ExpressPassengerStore,
    private val benefitUseCase: BenefitsUseCase,
    private val router: DrawerScreenController,
    private val rm: ResourceProvider
) : BasePresenter<TicketsView>() {

    private var passengerType: PassengerType = PassengerType.STANDARD
    /**
     * Reading this before setArguments throws UninitializedPropertyAccessException.
     */
    private lateinit var passengerInfo: ExpressPassengerInfoData
    /**
     * Parallel to countryNames: the code and the name from one asset line share the same index.
     */
    private var countryCodes: List<String> = emptyList()
    private var countryNames: List<String> = emptyList()
    /**
     * Set only by markFieldsEdited and never reset, so one edit keeps the exit dialog active for
     * the rest of the presenter's life.
     */
    private var fieldsEdited: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Must come before showDetails, which receives the freshly filled lists.
        loadCountryCodes()
        viewState.showDetails(countryNames, countryCodes)
        updateTitle()
        updateActionButton()
        if (passengerInfo.isEditMode) {
            onExistingPassengerReady()
            // If no passenger was chosen in edit mode, none of these three view calls happen.
            passengerInfo.chosenPassenger?.let { passenger ->
                viewState.apply {
                    setRefreshing(passenger.isChildType)
                    showFields(passengerInfo.allowedDocumentTypes)
                    showDialog(passenger)
                }
            }
        } else {
            onNewPassengerReady()
            viewState.apply {
                setRefreshing(passengerInfo.isChildType)
                showFields(passengerInfo.allowedDocumentTypes)
            }
        }
        showPassengerData()
        viewState.hideProgress()
    }

    private fun updateTitle() {
        val titleId =
            if (passengerInfo.isEditMode) R.string.edit_data
            else if (passengerInfo.isChildType) R.string.add_child
            else R.string.add_passenger
        // BENEFICIARY_HELPER overrides BENEFICIARY, which overrides the edit, child or passenger
        // title; for example, edit mode with BENEFICIARY shows benefit_ticket_registration.
        val newTitle =
            if (passengerType == PassengerType.BENEFICIARY
            )
                R.string.benefit_ticket_registration
            else
                titleId
        val appliedTitle =
            if ( passengerType == PassengerType.BENEFICIARY_HELPER)
                R.string.benefit_helper_ticket_registration
            else
                newTitle
        viewState.setTitle(appliedTitle)
    }

    private fun updateActionButton() {
        val oldTextId = if (passengerInfo.isEditMode) R.string.save else R.string.add
        // Both beneficiary types show next instead of save or add; the text is sent through
        // showErrorRes.
        val appliedId = if (isBeneficiary()) R.string.next else oldTextId
        viewState.showErrorRes(appliedId)
    }

    private fun isBeneficiary(): Boolean {
        return passengerType == PassengerType.BENEFICIARY || passengerType == PassengerType.BENEFICIARY_HELPER
    }

    private fun loadCountryCodes() {
        // Each line holds a code and a country name separated by a tab
        val tsvData: List<String> = rm.assets
            .open("country_codes_7000.txt")
            .bufferedReader(StandardCharsets.UTF_8)
            .use { it.readLines() }
        // Splits at the first tab, so "RU\tRussia" gives code "RU" and name "Russia". A line with
        // no tab makes indexOf return -1, so the name becomes the whole line and substring(0, -1)
        // for the code throws.
        countryNames = tsvData.map { it.substring((it.indexOf("\t") + 1)) }
        countryCodes = tsvData.map { it.substring(0, (it.indexOf("\t"))) }
    }

    private fun showPassengerData() {
        val isBeneficiaryPassengerType = passengerType == PassengerType.BENEFICIARY
        // True only for BENEFICIARY, not for BENEFICIARY_HELPER.
        viewState.setLoading(isBeneficiaryPassengerType)
        if (passengerInfo.hasBenefitCheckbox) {
            viewState.setButtonsEnabled(true)
        } else {
            viewState.setButtonsEnabled(false)
        }
    }

    /**
     * Must be called before the view first attaches.
     */
    fun setArguments(passengerInfo: ExpressPassengerInfoData, passengerType: PassengerType) {
        this.passengerInfo = passengerInfo
        this.passengerType = passengerType
    }

    fun tryShowExitDialog(): Boolean {
        // Branch order matters: beneficiary types always get a dialog, edited or not.
        val exitDialogType = when {
            (isBeneficiary() && fieldsEdited) -> ExitDialogType.PART_FIELDS_BENEFICIARY
            (isBeneficiary()) -> ExitDialogType.NO_FIELDS_BENEFICIARY
            else -> ExitDialogType.PART_FIELDS_PASSENGER
        }
        // Only a non-beneficiary with no edits leaves without a dialog and returns false.
        if (!fieldsEdited && exitDialogType == ExitDialogType.PART_FIELDS_PASSENGER) {
            return false
        }
        viewState.showExitDialog(exitDialogType)
        return true
    }

    fun onExitDialogDismissed(exitDialogType: ExitDialogType) {
        // Every dialog type closes the screen on dismiss.
        return when (exitDialogType) {
            ExitDialogType.PART_FIELDS_PASSENGER -> closeScreen()
            ExitDialogType.NO_FIELDS_BENEFICIARY -> closeScreen()
            ExitDialogType.PART_FIELDS_BENEFICIARY -> closeScreen()
        }
    }

    fun onExitDialogConfirmed(exitDialogType: ExitDialogType, formData: ExpressPersonalData) {
        // Only the passenger dialog saves; beneficiary confirmations keep the user on the screen.
        when (exitDialogType) {
            ExitDialogType.PART_FIELDS_PASSENGER -> {
                savePassenger(formData)
            }
            ExitDialogType.NO_FIELDS_BENEFICIARY -> return
            ExitDialogType.PART_FIELDS_BENEFICIARY -> return
        }
    }

    fun onNewPassengerReady() {
    }

    fun onExistingPassengerReady() {
    }

    fun savePassenger(passenger: ExpressPersonalData) {
        // Invalid data leaves the screen open with the error ids shown; only valid data is stored
        // and closes it.
        if (validatePassenger(passenger)) {
            if (passengerInfo.isEditMode) {
                // Reuses the chosen passenger's id so the store updates that record; it falls back
                // to 0L when none was chosen.
                passenger.id = passengerInfo.chosenPassenger?.id ?: 0L
                expressPassengerUseCase.updatePassenger(passenger)
            } else {
                expressPassengerUseCase.addPassenger(passenger)
            }
            closeScreen()
        }
    }

    private fun collectValidationErrors(passenger: ExpressPersonalData): ArrayList<Int> {
        // Every check runs without stopping early, so all failing fields are reported together as
        // view ids of their error labels.
        val selectedIds = ArrayList<Int>()
        if (passenger.lastName.isEmpty()) {
            selectedIds.add(R.id.surname_error)
        }
        if (passenger.firstName.isEmpty()) {
            selectedIds.add(R.id.name_error)
        }
        if (passenger.birthday.isEmpty()) {
            selectedIds.add(R.id.birthday_error)
        }

        // A valid-till date is required only for OUTBOARD_PAPER documents.
        if (passenger.docType == DocumentType.OUTBOARD_PAPER)
            if (passenger.documentValidTill == null) {
                selectedIds.add(R.id.doc_valid_till_error)
            }
        if (!isDocumentValid(passenger))
            selectedIds.add(R.id.doc_num_error)
        if (!BasePassengerInfoPresenter.isValidName(passenger)) {
            selectedIds.add(R.id.fio_valid_error)
        }

        // The SNILS check applies only to BENEFICIARY, not to BENEFICIARY_HELPER; on an enum, ===
        // matches ==.
        if (passengerType === PassengerType.BENEFICIARY) {
            if (!isSnilsValid(passenger))
                selectedIds.add(R.id.snils_error)
        }
        return selectedIds
    }

    private fun validatePassenger(passenger: ExpressPersonalData): Boolean {
        val notSelectedIds = collectValidationErrors(passenger)
        // An empty list means the data is valid.
        return if (notSelectedIds.size == 0) {
            true
        } else {
            viewState.showSelectedIds(notSelectedIds)
            false
        }
    }

    private fun isDocumentValid(passenger: ExpressPersonalData): Boolean {
        return when (passenger.docType) {
            DocumentType.PAPER -> {
                // Spaces are ignored, so "1234 567890" counts as 10 characters and passes.
                passenger.docValue.replace(" ", "").length == 10
            }
            DocumentType.OUTBOARD_PAPER -> {
                passenger.docValue.replace(" ", "").length == 9
            }
            DocumentType.BIRTHDAY_CARD -> {
                "[IVX]{1,10}[А-Яа-я]{2}\\d{6}".toRegex().find(passenger.docValue) != null
            }
            else -> {
                // Any other document type only needs a value that is not blank, so "   " fails.
                passenger.docValue.isNotEmpty() && !passenger.docValue.isBlank()
            }
        }

    }

    private fun isSnilsValid(passenger: ExpressPersonalData): Boolean {
        Log.d("SNILS",
            passenger.snils.length.toString() + " " + (!passenger.snils.isBlank()))
        // The length must be exactly 14, counting any separators typed in the field;
        // whitespace-only input is rejected.
        return passenger.snils.isNotEmpty() && !passenger.snils.isBlank() &&
                passenger.snils.length == 14
    }

    companion object

    fun showBirthday(date: String) {
        viewState.showMessage(date)
    }

    fun markFieldsEdited() {
        fieldsEdited = true
    }

    fun onBackPressed() {
        val customPassenger = passengerInfo.chosenPassenger
        closeScreen()
    }

    fun closeScreen() {
        // The shared exit path for saving, dismissing the dialog and pressing back.
        router.goBack()
    }
}
