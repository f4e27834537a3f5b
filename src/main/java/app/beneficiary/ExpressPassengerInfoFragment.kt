/*
 * Fragment that renders the beneficiary passenger form for BeneficiaryInfoPresenter and turns the
 * presenter's TicketsView calls into widget changes. onPostCreate gives the presenter the
 * passenger data and type taken from the arguments. The presenter's showFields, showDetails and
 * showDialog calls then fill the document-type spinner, the country spinner and the text fields.
 * docTypes and countryCodes are kept index-aligned with their spinners, so collectPassenger can
 * turn the selected positions back into values. Save and the exit dialog's confirm button both
 * hand the form as it stands to the presenter, which validates it and decides what follows.
 */
package app.beneficiary

import android.content.Context
import android.os.Bundle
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
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.beneficiaryinfo.BeneficiaryInfoPresenter
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import rail.ticket.DocumentType
import rail.ticket.PassengerType

/**
 * Passenger form for the beneficiary and the accompanying person: the same fields as the
 * passenger form, with the SNILS the benefit check needs. The presenter validates and saves; this
 * view shows what it sends.
 */
class ExpressPassengerInfoFragment : BaseFragment(), TicketsView, BackPressHandler {

    /**
     * Must be set before the presenter is first used. moxyPresenter calls get() only at that
     * point.
     */
    lateinit var presenterProvider: Provider<BeneficiaryInfoPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    private var docTypes: List<DocumentType> = DocumentType.values().toList()
    /**
     * Index-aligned with the citizenship spinner's names. It stays empty until showDetails runs,
     * and until then collectPassenger sends an empty citizenship code.
     */
    private var countryCodes: List<String> = emptyList()
    private var isChild = false

    /**
     * These are all the error labels this view toggles. showSelectedIds shows the ones it is given
     * and hides the rest.
     */
    private val errorIds = listOf(
        R.id.surname_error, R.id.name_error, R.id.birthday_error, R.id.helper_age_error,
        R.id.doc_valid_till_error, R.id.doc_num_error, R.id.fio_valid_error, R.id.snils_error
    )

    override fun onAttach(context: Context) {
        // Injection runs before anything else in attach, so presenterProvider is filled by the
        // time the presenter is created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_passenger_info

    override fun onPostCreate() {
        // A missing or wrongly typed argument falls back to an empty ExpressPassengerInfoData or
        // to PassengerType.STANDARD instead of failing.
        val args = requireArguments()
        presenter.setArguments(
            args.getSerializable(PASSENGER_INFO_KEY) as? ExpressPassengerInfoData ?: ExpressPassengerInfoData(),
            args.getSerializable(PASSENGER_TYPE_KEY) as? PassengerType ?: PassengerType.STANDARD
        )
    }

    override fun setupViews() {
        requireView().findViewById<MaterialButton>(R.id.saveButton).setOnClickListener {
            // The form is read at click time. Checking the values is left to the presenter.
            presenter.savePassenger(collectPassenger())
        }
        requireView().findViewById<View>(R.id.deleteButton).visibility = View.GONE
        requireView().findViewById<Spinner>(R.id.docType).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes docTypes, the same list the spinner's adapter was built from.
                onDocTypeChosen(docTypes[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    override fun consumeBackPress(): Boolean = presenter.tryShowExitDialog()

    private fun onDocTypeChosen(type: DocumentType) {
        with(requireView().findViewById<EditText>(R.id.docNumber)) {
            // Each document type brings its own keyboard type and mask hint. A type without a mask
            // clears the hint.
            inputType = type.inputTypeClass
            hint = type.inputMask.orEmpty()
        }
        // Only OUTBOARD_PAPER shows the validity date. collectPassenger still reads that field,
        // and an empty one becomes null.
        requireView().findViewById<View>(R.id.docValidTillLayout).visibility =
            if (type == DocumentType.OUTBOARD_PAPER) View.VISIBLE else View.GONE
    }

    /**
     * Surrounding spaces are trimmed, so a field holding only spaces yields an empty string.
     */
    private fun text(id: Int): String = requireView().findViewById<EditText>(id).text.toString().trim()

    private fun collectPassenger(): ExpressPersonalData {
        // A position outside docTypes, such as -1 when nothing is selected, falls back to PAPER.
        val docType = docTypes.getOrElse(requireView().findViewById<Spinner>(R.id.docType).selectedItemPosition) { DocumentType.PAPER }
        // This indexes countryCodes. A position with no code, for example before any countries are
        // loaded, gives an empty code.
        val countryIndex = requireView().findViewById<Spinner>(R.id.citizenship).selectedItemPosition
        // Example: sexMale checked gives 1, sexFemale gives 2, and no checked button (-1) gives 0.
        val sex = when (requireView().findViewById<RadioGroup>(R.id.sex).checkedRadioButtonId) {
            R.id.sexMale -> 1
            R.id.sexFemale -> 2
            else -> 0
        }
        // passengerType is read again from the arguments, with the same STANDARD fallback that
        // onPostCreate uses.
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
            passengerType = requireArguments().getSerializable(PASSENGER_TYPE_KEY) as? PassengerType ?: PassengerType.STANDARD,
        )
    }

    override fun showFields(fields: List<Int>) {
        // Example: fields [1, 3] keeps only the document types whose docNumber is 1 or 3, while an
        // empty list offers every type. The adapter is rebuilt from the same list so positions
        // match.
        docTypes = if (fields.isEmpty()) DocumentType.values().toList()
        else DocumentType.values().filter { it.docNumber in fields }
        requireView().findViewById<Spinner>(R.id.docType).adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_item, docTypes.map { getString(it.titleResId) }
        )
        // Applies the first offered type's input settings. When no type matches, the inputs stay
        // as they were.
        docTypes.firstOrNull()?.let { onDocTypeChosen(it) }
    }

    /**
     * Spinner selections change only when the stored document type or citizenship code is already
     * in the current lists. showFields and showDetails must therefore run before this call, or
     * both spinners keep their current selection.
     */
    override fun showDialog(beneficiaryData: ExpressPersonalData) {
        with(requireView()) {
            findViewById<EditText>(R.id.surname).setText(beneficiaryData.lastName)
            findViewById<EditText>(R.id.name).setText(beneficiaryData.firstName)
            findViewById<EditText>(R.id.midname).setText(beneficiaryData.midName)
            findViewById<EditText>(R.id.birthday).setText(beneficiaryData.birthday)
            findViewById<EditText>(R.id.docNumber).setText(beneficiaryData.docValue)
            findViewById<EditText>(R.id.docValidTill).setText(beneficiaryData.documentValidTill.orEmpty())
            findViewById<EditText>(R.id.snilsInput).setText(beneficiaryData.snils)
            docTypes.indexOf(beneficiaryData.docType).takeIf { it >= 0 }?.let {
                findViewById<Spinner>(R.id.docType).setSelection(it)
            }
            countryCodes.indexOf(beneficiaryData.citizenshipCode).takeIf { it >= 0 }?.let {
                findViewById<Spinner>(R.id.citizenship).setSelection(it)
            }
        }
    }

    override fun showExitDialog(exitType: ExitDialogType) {
        // Confirming collects the form at that moment, so edits made after opening the dialog are
        // included.
        AlertDialog.Builder(requireContext())
            .setMessage(exitType.messageRes)
            .setPositiveButton(exitType.positiveBtnRes) { _, _ -> presenter.onExitDialogConfirmed(exitType, collectPassenger()) }
            .setNegativeButton(exitType.negativeBtnRes) { _, _ -> presenter.onExitDialogDismissed(exitType) }
            .show()
    }

    /** The benefit checkbox is offered only where the presenter enables it. */
    override fun setButtonsEnabled(enabled: Boolean) {
        requireView().findViewById<CheckBox>(R.id.benefitCheckbox).visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** On for the beneficiary: the SNILS field is shown. */
    override fun setLoading(isActive: Boolean) {
        requireView().findViewById<View>(R.id.snilsLayout).visibility = if (isActive) View.VISIBLE else View.GONE
    }

    /** Child passenger or not. */
    override fun setRefreshing(isRefreshing: Boolean) {
        isChild = isRefreshing
    }

    /** Sent once the form is filled in: from now on edits count for the exit dialog. */
    override fun hideProgress() {
        // Any change in these seven fields marks the form as edited and hides every error label.
        // Each call adds another listener to every field, so a second call makes each edit report
        // twice.
        listOf(R.id.surname, R.id.name, R.id.midname, R.id.birthday, R.id.docNumber, R.id.docValidTill, R.id.snilsInput)
            .forEach { id ->
                requireView().findViewById<EditText>(id).addTextChangedListener(afterChange {
                    presenter.markFieldsEdited()
                    showSelectedIds(emptyList())
                })
            }
    }

    /** The action button's text. */
    override fun showErrorRes(messageRes: Int) {
        requireView().findViewById<MaterialButton>(R.id.saveButton).setText(messageRes)
    }

    override fun setTitle(title: Int) {
        requireView().findViewById<TextView>(R.id.formTitle).setText(title)
    }

    override fun showMessage(text: String) {
        // The birthday text is replaced as is, overwriting whatever the user typed.
        requireView().findViewById<EditText>(R.id.birthday).setText(text)
    }

    override fun showSelectedIds(ids: List<Int>) {
        // An id that is missing from the layout is skipped through the safe call.
        errorIds.forEach { id ->
            requireView().findViewById<TextView>(id)?.visibility = if (id in ids) View.VISIBLE else View.GONE
        }
    }

    /** Country names and codes, index-aligned. */
    override fun showDetails(ids: List<String>, values: List<String>) {
        countryCodes = values
        with(requireView().findViewById<Spinner>(R.id.citizenship)) {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, ids)
            // Preselects the country whose code is "RU" when the list contains it. Otherwise the
            // spinner keeps its first item.
            values.indexOf("RU").takeIf { it >= 0 }?.let { setSelection(it) }
        }
    }

    companion object {
        private const val PASSENGER_INFO_KEY = "passenger_info"
        private const val PASSENGER_TYPE_KEY = "passenger_type"

        /**
         * Both values are stored as Serializable under the keys that onPostCreate and
         * collectPassenger read back.
         */
        fun newInstance(passengerInfo: ExpressPassengerInfoData, passengerType: PassengerType) =
            ExpressPassengerInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PASSENGER_INFO_KEY, passengerInfo)
                    putSerializable(PASSENGER_TYPE_KEY, passengerType)
                }
            }
    }
}

/** A TextWatcher that only reports text changes after they happen. */
private fun afterChange(action: () -> Unit) = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = action()
}
