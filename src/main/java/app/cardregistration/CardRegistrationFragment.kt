/*
 * Drives the card registration form. The fragment forwards clicks, the entered first and last
 * names and picked dates to a Moxy-retained CardRegistrationPresenter. It also carries out the
 * presenter's view commands on views found through the base class's cached lookup. The phone
 * number passed to create is stored in the arguments and written into a masked phone field once
 * the view is ready. One date picker is kept in a field so that repeated requests show at most one
 * dialog, and closing that dialog notifies the presenter.
 */
package app.cardregistration

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.model.AffinityCalculationStrategy
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import org.threeten.bp.LocalDate
import moxy.ktx.MoxyKtxDelegate
import app.screens.BaseFragment
import app.ui.widgets.LocalDatePickerDialog
import app.ui.widgets.OnDateSetListener
import app.util2.hideKeyboard
import app.util2.showKeyboard
import ru.lorririx.cashback.ui.registration.CardRegistrationPresenter
import extensions.setVisible
import cashback3.LayoutIds
import cashback3.PartnerScreen
import cashback3.ViewIds

class CardRegistrationFragment : BaseFragment(), CardRegistrationView {

    @Inject
    lateinit var presenterProvider: Provider<CardRegistrationPresenter>

    /**
     * Moxy keeps the presenter under this tag when the fragment is re-created, so the provider is
     * asked for a new one only when none is stored yet.
     */
    private val presenter: CardRegistrationPresenter by MoxyKtxDelegate(
            mvpDelegate,
            CardRegistrationPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    override fun getLayoutResId() = LayoutIds.fragment_card_registration

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that presenterProvider is already set when the
        // delegate creates the presenter during onCreate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissKeyboard()
    }

    /**
     * The message becomes the text of the date view.
     */
    override fun showMessage(message: String?) {
        (findCachedView(ViewIds.date) as TextView).text = message
    }

    override fun showSnackbar(@StringRes msgId: Int) {
        val parent = findCachedView(ViewIds.base_content) as LinearLayout
        showSnackbar(parent, msgId)
    }

    override fun dismissKeyboard() {
        activity.hideKeyboard()
    }

    /**
     * The progress bar and the next button are always toggled opposite to each other, so the
     * button cannot be tapped while loading is shown.
     */
    override fun setLoading(isLoading: Boolean) {
        (findCachedView(ViewIds.progress) as ProgressBar).setVisible(isLoading)
        (findCachedView(ViewIds.next) as MaterialButton).setVisible(!isLoading)
    }

    override fun setInputText(text: String?) {
        (findCachedView(ViewIds.last_name) as EditText).setText(text)
    }

    override fun dismissDatePicker() {
        datePicker?.dismiss()
        datePicker = null
    }

    override fun showDatePicker(defaultDate: LocalDate?) {
        // An open dialog is kept, so repeated requests do not stack dialogs; dismissDatePicker
        // clears the field so that a new one can be created.
        if (datePicker != null) {
            return
        }
        val maxDate = LocalDate.now()
        val now = LocalDate.now()
        // With no default date the picker opens on today, and today is also set below as the
        // latest selectable date.
        datePicker = LocalDatePickerDialog.create(requireContext(), defaultDate ?: now,
                object : OnDateSetListener {
                    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
                        presenter.onDateSet(year, month, dayOfMonth)
                    }
                },
                android.R.style.Theme_Holo_Light_Dialog_MinWidth
        )
        datePicker?.setBackgroundColor(Color.TRANSPARENT)
        datePicker?.setMaxDate(maxDate)
        // The presenter's openRules runs whenever the dialog reports that it was dismissed.
        datePicker?.setOnDismissListener { presenter.openRules() }
        datePicker?.show()
    }

    override fun focusFirstName() {
        val editText = findCachedView(ViewIds.first_name) as EditText
        editText.requestFocus()
        activity.showKeyboard(editText)
    }

    override fun onViewReady() {
        setupToolbar(findCachedView(ViewIds.toolbar) as Toolbar)
        this.setTitleRes(PartnerScreen.card_registration_title)

        (findCachedView(ViewIds.base_content) as LinearLayout).setOnClickListener {
            presenter.onBackClick()
        }

        (findCachedView(ViewIds.date) as TextView)
                .setOnClickListener {
                    presenter.showDatePicker()
                }

        (findCachedView(ViewIds.next) as MaterialButton)
                .setOnClickListener {
                    // Both names are read as plain strings when the button is clicked; the phone
                    // field is not passed here.
                    presenter.submitRegistration(
                            (findCachedView(ViewIds.first_name) as EditText).text.toString(),
                            (findCachedView(ViewIds.last_name) as EditText).text.toString()
                    )
                }

        // The mask is installed before the phone argument is written, so that text also goes
        // through the mask.
        setupPhoneMask()
        arguments?.let {
            (findCachedView(ViewIds.phone) as EditText).setText(it.getString("PHONE_KEY"))
        }
    }

    /**
     * In the mask, the bracketed 0s are required digits and the rest is fixed text, so typing
     * 9161234567 shows +7 (916) 123-45-67.
     */
    private fun setupPhoneMask() {
        MaskedTextChangedListener.installOn(
                findCachedView(ViewIds.phone) as EditText,
                "+7 ([000]) [000]-[00]-[00]",
                emptyList(),
                AffinityCalculationStrategy.PREFIX,
                null
        )
    }

    /**
     * This field is null whenever no picker is open.
     */
    private var datePicker: LocalDatePickerDialog? = null

    companion object {
        fun create(phone: String): CardRegistrationFragment {
            return CardRegistrationFragment().apply {
                arguments = Bundle().apply {
                    // onViewReady reads the phone back under the same key.
                    putString("PHONE_KEY", phone)
                }
            }
        }
    }
}
