/*
 * Shows the passengers and contact form and sends user input to ExpressPassengersListPresenter,
 * which answers through the PassengersListView methods. Dagger injects a presenter Provider in
 * onAttach, and moxyPresenter takes the fragment's presenter from it. setupViews wires the
 * recycler, contact validation, phone mask and submit button. After that the presenter shows or
 * hides the list, errors and cards. Views are found by id on each call, not cached, so every
 * method relies on requireView, which throws when the fragment has no view.
 */
package app.passengers

import android.content.Context
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import app.express2.ExpressPassengerItemData
import extensions.hide
import extensions.visible
import app.util2.hideKeyboard
import app.ui.widgets.TextChangedWatcher
import app.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.passengerslist.ExpressPassengersListPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class PassengersListFragment : BaseFragment(), PassengersListView {

    /**
     * Read only inside the moxyPresenter factory, so it must be injected before the presenter is
     * first requested.
     */
    @Inject
    lateinit var presenterProvider: Provider<ExpressPassengersListPresenter>

    private val presenter: ExpressPassengersListPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun getLayoutId(): Int = R.layout.fragment_express_passengers_list

    private lateinit var phoneMaskWatcher: MaskedTextChangedListener

    private val adapter = AddPassengerAdapter()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is set before anything can
        // reach the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Closes the soft keyboard through the activity when the form's view is torn down.
        hideKeyboard()
    }

    override fun setupViews() {
        // The layout's toolbar and add-passenger card are hidden here; this screen uses neither.
        requireView().findViewById<View>(R.id.toolbar_layout).hide()

        setupRecycler()

        val emailField = requireView().findViewById<EditText>(R.id.email)
        val emailComment = requireView().findViewById<TextView>(R.id.email_comment)
        val emailError = requireView().findViewById<TextView>(R.id.email_error)
        // Typing in a contact field hides its error and shows its comment again, undoing
        // showEmailError or showPhoneError.
        emailField.attachValidation(emailComment, emailError)

        val phoneField = requireView().findViewById<EditText>(R.id.phone)
        val phoneComment = requireView().findViewById<TextView>(R.id.phone_comment)
        val phoneError = requireView().findViewById<TextView>(R.id.phone_error)
        phoneField.attachValidation(phoneComment, phoneError)

        requireView().findViewById<CardView>(R.id.addPassenger).hide()

        requireView().findViewById<TextView>(R.id.passengers_title)
            .setText(R.string.passengers_data)

        requireView().findViewById<MaterialButton>(R.id.submit).setOnClickListener {
            // Both values are trimmed; the phone is sent as the masked text shown in the field,
            // not as bare digits.
            presenter.onSubmit(emailField.text.trim().toString(), phoneField.text.trim().toString())
        }

        setupPhoneMask()
    }

    private fun hideKeyboard() {
        activity.hideKeyboard()
    }

    private fun setupRecycler() {
        with(requireView().findViewById<RecyclerView>(R.id.passengersRecycler)) {
            // The this@ qualifiers are needed because inside with(...) the names adapter and
            // context resolve to the RecyclerView's own members.
            adapter = this@PassengersListFragment.adapter
            layoutManager = LinearLayoutManager(this@PassengersListFragment.context)
        }

        adapter.setOnItemClickListener { index, item ->
            presenter.onPassengerClick(index, item)
        }
        // A benefit checkbox change clears the empty-list and age errors before the change goes to
        // the presenter.
        adapter.setOnCheckedChangeListener {
            requireView().findViewById<TextView>(R.id.passengers_empty_error).visible(false)
            requireView().findViewById<TextView>(R.id.helper_age_error).visible(false)
            presenter.onBenefitChanged(it)
        }
    }

    private fun EditText.attachValidation(comment: TextView, error: TextView) {
        // Runs on every text change, including programmatic setText from fillContacts.
        this.addTextChangedListener(TextChangedWatcher {
            comment.visible(true)
            error.visible(false)
        })
    }

    private fun setupPhoneMask() {
        // Only digits, parentheses and spaces can be typed; the mask adds the rest of the layout,
        // so typing 9161234567 should show "8 (916) 123 45 67".
        val keyListener = DigitsKeyListener.getInstance("0123456789() ")
        val view = requireView().findViewById<EditText>(R.id.phone)
        view.keyListener = keyListener
        // No affine formats, so the primary format is the only mask tried.
        val countries = emptyList<String>()
        phoneMaskWatcher = MaskedTextChangedListener(
            primaryFormat = "{8} ([000]) [000] [00] [00]",
            affineFormats = countries,
            field = view,
            valueListener = object : MaskedTextChangedListener.ValueListener {
                // The value callback does nothing; on submit the fragment reads the formatted text
                // straight from the field.
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) = Unit
            }
        )
        // Registers the mask as a text watcher on the field so each edit is reformatted.
        view.addTextChangedListener(phoneMaskWatcher)
    }

    /**
     * Swaps the email comment for the error; the attachValidation watcher swaps them back on the
     * next edit.
     */
    override fun showEmailError() {
        requireView().findViewById<TextView>(R.id.email_comment).visible(false)
        requireView().findViewById<TextView>(R.id.email_error).visible(true)
    }

    /**
     * Only a benefit checkbox change hides this error again.
     */
    override fun showAgeError() {
        requireView().findViewById<TextView>(R.id.helper_age_error).visible(true)
    }

    override fun setBenefitInfoVisible(visible: Boolean) {
        requireView().findViewById<CardView>(R.id.benefitInfoCard).visible(visible)
    }

    override fun showPhoneError() {
        requireView().findViewById<TextView>(R.id.phone_comment).visible(false)
        requireView().findViewById<TextView>(R.id.phone_error).visible(true)
    }

    /**
     * Hidden again by showPassengers or by a benefit checkbox change.
     */
    override fun showPassengersEmptyError() {
        requireView().findViewById<TextView>(R.id.passengers_empty_error).visible(true)
    }

    override fun showPassengers(items: List<ExpressPassengerItemData>) {
        // An empty list leaves the recycler's visibility as it was; only a non-empty list makes it
        // visible. The empty-list error is cleared in both cases.
        if (items.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.passengersRecycler).visible(true)
        }
        requireView().findViewById<TextView>(R.id.passengers_empty_error).visible(false)
        adapter.setItems(items)
    }

    override fun setAddChildVisible(visible: Boolean) {
        requireView().findViewById<CardView>(R.id.addChild).visible(visible)
    }

    /**
     * setText fires the attachValidation watchers, so prefilling shows both comments and hides
     * both errors; the phone text also passes through the mask.
     */
    override fun fillContacts(_email: String, _phone: String) {
        requireView().findViewById<EditText>(R.id.email).setText(_email)
        requireView().findViewById<EditText>(R.id.phone).setText(_phone)
    }

    override fun setActionMessage(enabled: Boolean, text: String) {
        requireView().findViewById<TextView>(R.id.action_comment).also {
            it.visible(enabled)
            it.text = text
        }
    }
}
