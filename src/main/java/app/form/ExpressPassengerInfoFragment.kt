/*
 * Binds the passenger form's widgets to a BasePassengerInfoPresenter. onPostCreate hands the
 * argument data to the presenter, which then drives the form through the view methods: allowed
 * document types, countries, optional parts and the values to show. Saving reads the widgets back
 * into ExpressPersonalData. The docTypes and countryCodes lists index the two spinners, so spinner
 * positions turn into values only through them. loadData selects spinner items by looking them up
 * in those lists, so its selections take effect only after setAllowedDocTypes and
 * setCountryCodesWithNames.
 */
package app.form

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.express2.ExpressPassengerInfoData
import app.express2.ExpressPersonalData
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.passengers.passengerinfo.base.BasePassengerInfoPresenter
import rail.ticket.DocumentType
import rail.ticket.PassengerType

/**
 * Passenger form shared by the express booking (PassengerInfoFragment) and the saved passengers
 * (PassengerDetailsFragment): names, birthday, sex, citizenship, document, SNILS for beneficiaries.
 * The presenter validates the entered data with its own rules and marks the failing fields, whose
 * error texts this form shows. The screen's data comes in the "passenger_info" argument.
 */
abstract class ExpressPassengerInfoFragment<P : BasePassengerInfoPresenter<*>> : BaseFragment(),
    BasePassengerInfoView, BackPressHandler {

    abstract val presenter: P

    /**
     * Positions of the docType spinner index this list; setAllowedDocTypes replaces the list and
     * the adapter together to keep them aligned.
     */
    private var docTypes: List<DocumentType> = DocumentType.values().toList()
    /**
     * Parallel to the citizenship spinner's names. It stays empty until setCountryCodesWithNames,
     * so until then collectPassenger yields an empty citizenship code.
     */
    private var countryCodes: List<String> = emptyList()
    private var isChild = false

    /**
     * These are the only error texts showErrorsOnFields toggles; an id outside this list is
     * ignored.
     */
    private val errorIds = listOf(
        R.id.surname_error, R.id.name_error, R.id.birthday_error, R.id.helper_age_error,
        R.id.doc_valid_till_error, R.id.doc_num_error, R.id.fio_valid_error, R.id.snils_error
    )

    override fun getLayoutId(): Int = R.layout.fragment_passenger_info

    override fun onPostCreate() {
        // A missing argument, or one of another type, falls back to a new
        // ExpressPassengerInfoData, so the presenter always gets data.
        val data = arguments?.getSerializable(PASSENGER_INFO_KEY) as? ExpressPassengerInfoData ?: ExpressPassengerInfoData()
        presenter.setPassengerInfo(data)
    }

    override fun setupViews() {
        requireView().findViewById<MaterialButton>(R.id.saveButton).setOnClickListener {
            presenter.savePassenger(collectPassenger())
        }
        requireView().findViewById<MaterialButton>(R.id.deleteButton).setOnClickListener {
            presenter.deletePassenger()
        }
        requireView().findViewById<Spinner>(R.id.docType).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This relies on the spinner's adapter having been built from the current
                // docTypes.
                onDocTypeChosen(docTypes[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // The delete button shows only in edit mode; without the argument it stays hidden.
        val editMode = (arguments?.getSerializable(PASSENGER_INFO_KEY) as? ExpressPassengerInfoData)?.isEditMode == true
        requireView().findViewById<View>(R.id.deleteButton).visibility = if (editMode) View.VISIBLE else View.GONE
    }

    override fun consumeBackPress(): Boolean = presenter.finishIfCompleted()

    /**
     * Adjusts the number field to the document type: its input type, its mask hint (empty when the
     * type has no mask), and the valid-till field, which shows only for OUTBOARD_PAPER.
     */
    private fun onDocTypeChosen(type: DocumentType) {
        with(requireView().findViewById<EditText>(R.id.docNumber)) {
            inputType = type.inputTypeClass
            hint = type.inputMask.orEmpty()
        }
        requireView().findViewById<View>(R.id.docValidTillLayout).visibility =
            if (type == DocumentType.OUTBOARD_PAPER) View.VISIBLE else View.GONE
    }

    /**
     * Values are trimmed, so " 1234 " is collected as "1234".
     */
    private fun text(id: Int): String = requireView().findViewById<EditText>(id).text.toString().trim()

    private fun collectPassenger(): ExpressPersonalData {
        // With no selection the position is -1, which getOrElse turns into PAPER; the same -1
        // gives an empty citizenship code below.
        val docType = docTypes.getOrElse(requireView().findViewById<Spinner>(R.id.docType).selectedItemPosition) { DocumentType.PAPER }
        val countryIndex = requireView().findViewById<Spinner>(R.id.citizenship).selectedItemPosition
        // With no button checked the id is -1, which maps to sex 0.
        val sex = when (requireView().findViewById<RadioGroup>(R.id.sex).checkedRadioButtonId) {
            R.id.sexMale -> SEX_MALE
            R.id.sexFemale -> SEX_FEMALE
            else -> 0
        }
        val data = arguments?.getSerializable(PASSENGER_INFO_KEY) as? ExpressPassengerInfoData
        val benefit = requireView().findViewById<CheckBox>(R.id.benefitCheckbox)
        // An empty valid-till date becomes null. The passenger is BENEFICIARY only when the
        // benefit checkbox is both visible and checked; otherwise the argument's passenger type is
        // kept, or STANDARD when there is no argument.
        return ExpressPersonalData(
            lastName = text(R.id.surname),
            firstName = text(R.id.name),
            midName = text(R.id.midname),
            docType = docType,
            docValue = text(R.id.docNumber),
            birthday = text(R.id.birthday),
            sex = sex,
            citizenshipCode = countryCodes.getOrElse(countryIndex) { "" },
            documentValidTill = text(R.id.docValidTill).ifEmpty { null },
            isChildType = isChild,
            snils = text(R.id.snilsInput),
            passengerType = if (benefit.visibility == View.VISIBLE && benefit.isChecked) PassengerType.BENEFICIARY
            else data?.passengerType ?: PassengerType.STANDARD,
        )
    }

    override fun showErrorsOnFields(fieldIds: List<Int>) {
        // Every listed error view is set, so an empty list hides them all.
        errorIds.forEach { id ->
            requireView().findViewById<TextView>(id)?.visibility = if (id in fieldIds) View.VISIBLE else View.GONE
        }
    }

    override fun setTitle(isBuyTicketTitle: Boolean, edadStyles: Boolean) {
        requireView().findViewById<TextView>(R.id.formTitle).setText(
            when {
                // edadStyles is checked first, so when both flags are true the edit title is
                // shown.
                edadStyles -> R.string.passenger_form_edit_title
                isBuyTicketTitle -> R.string.passenger_form_child_title
                else -> R.string.passenger_form_new_title
            }
        )
    }

    override fun setAllowedDocTypes(allowedDocTypes: List<Int>) {
        // An empty list allows every document type. Otherwise the types are filtered by docNumber
        // and keep their enum order.
        docTypes = if (allowedDocTypes.isEmpty()) DocumentType.values().toList()
        else DocumentType.values().filter { it.docNumber in allowedDocTypes }
        requireView().findViewById<Spinner>(R.id.docType).adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_item, docTypes.map { getString(it.titleResId) }
        )
        // Applies the first type's input settings right away; when the filter leaves no types, the
        // number field keeps its previous settings.
        docTypes.firstOrNull()?.let { onDocTypeChosen(it) }
    }

    override fun setBenefitCheckboxVisibility(show: Boolean, isChecked: Boolean) {
        with(requireView().findViewById<CheckBox>(R.id.benefitCheckbox)) {
            visibility = if (show) View.VISIBLE else View.GONE
            // isChecked is set before the new listener is attached. On the first call the change
            // reaches no listener; on later calls it reaches the listener attached by the previous
            // call.
            this.isChecked = isChecked
            setOnCheckedChangeListener { _, checked -> presenter.setDocumentOptional(checked) }
        }
    }

    override fun setTextListeners() {
        // Watchers are added, not replaced, so each further call makes every edit run the action
        // once more.
        listOf(R.id.surname, R.id.name, R.id.midname, R.id.birthday, R.id.docNumber, R.id.docValidTill, R.id.snilsInput)
            .forEach { id ->
                requireView().findViewById<EditText>(id).addTextChangedListener(afterChange {
                    presenter.markCompleted()
                    // Any edit hides every error text, not just the edited field's.
                    showErrorsOnFields(emptyList())
                })
            }
    }

    override fun setSnilsVisibility(show: Boolean) {
        requireView().findViewById<View>(R.id.snilsLayout).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun loadData(personalData: ExpressPersonalData) {
        with(requireView()) {
            // setText fires the text watchers when setTextListeners has already run, so loading
            // data then calls markCompleted.
            findViewById<EditText>(R.id.surname).setText(personalData.lastName)
            findViewById<EditText>(R.id.name).setText(personalData.firstName)
            findViewById<EditText>(R.id.midname).setText(personalData.midName)
            findViewById<EditText>(R.id.birthday).setText(personalData.birthday)
            findViewById<EditText>(R.id.docNumber).setText(personalData.docValue)
            findViewById<EditText>(R.id.docValidTill).setText(personalData.documentValidTill.orEmpty())
            findViewById<EditText>(R.id.snilsInput).setText(personalData.snils)
            // Any sex code other than 1 or 2 passes View.NO_ID, which clears the selection.
            findViewById<RadioGroup>(R.id.sex).check(
                when (personalData.sex) {
                    SEX_MALE -> R.id.sexMale
                    SEX_FEMALE -> R.id.sexFemale
                    else -> View.NO_ID
                }
            )
            // A type missing from docTypes leaves the spinner and the number field settings as
            // they were.
            docTypes.indexOf(personalData.docType).takeIf { it >= 0 }?.let {
                findViewById<Spinner>(R.id.docType).setSelection(it)
                onDocTypeChosen(personalData.docType)
            }
            // An unknown code, or a call made before the countries are set, leaves the citizenship
            // selection unchanged.
            countryCodes.indexOf(personalData.citizenshipCode).takeIf { it >= 0 }?.let {
                findViewById<Spinner>(R.id.citizenship).setSelection(it)
            }
        }
    }

    override fun setChildType(showTrusteeForm: Boolean) {
        // Only collectPassenger reads this value, as isChildType.
        isChild = showTrusteeForm
    }

    override fun setCountryCodesWithNames(countryCodes: List<String>, countryNames: List<String>) {
        this.countryCodes = countryCodes
        with(requireView().findViewById<Spinner>(R.id.citizenship)) {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, countryNames)
            // Preselects "RU" when the list contains it; otherwise the spinner stays on its
            // default position.
            countryCodes.indexOf(DEFAULT_COUNTRY).takeIf { it >= 0 }?.let { setSelection(it) }
        }
    }

    override fun showSaveChangesAlert() {
        // Save collects the widgets again at the moment of the click; discard leaves through
        // presenter.goBack without saving.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.passenger_form_save_changes)
            .setPositiveButton(R.string.passenger_form_save) { _, _ -> presenter.savePassenger(collectPassenger()) }
            .setNegativeButton(R.string.passenger_form_discard) { _, _ -> presenter.goBack() }
            .show()
    }

    companion object {
        const val PASSENGER_INFO_KEY = "passenger_info"
        /**
         * collectPassenger and loadData share these sex codes, so both directions map the same
         * way.
         */
        private const val SEX_MALE = 1
        private const val SEX_FEMALE = 2
        private const val DEFAULT_COUNTRY = "RU"
    }
}

/** A TextWatcher that only reports text changes after they happen. */
private fun afterChange(action: () -> Unit) = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    // Only afterTextChanged runs the action, once per change.
    override fun afterTextChanged(s: Editable?) = action()
}
