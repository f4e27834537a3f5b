/*
 * Shows a phone-number entry screen that forwards input, checkbox state, taps and SMS permission
 * results to an injected Moxy presenter, and carries out that presenter's view commands. Injection
 * runs in onAttach before super.onAttach, filling presenterProvider, which the moxyPresenter
 * factory calls. newInstance stores an optional redirect screen that onViewReady hands to
 * presenter.setCallback. A masked text listener reduces typed characters to a validity flag and an
 * extracted value for the presenter. Permission checks are subscribed into a CompositeDisposable
 * that is cleared and disposed in onDestroy.
 */
package inputphone

import dagger.android.support.AndroidSupportInjection
import android.Manifest
import android.content.Context
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import app.screens.BaseFragment
import app.util2.hideKeyboard
import app.util2.showKeyboard
import io.welleria.android.timetable.R
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.lorririx.cashback.ui.inputphone.InputPhonePresenter
import screens.AppScreen
import ui.text.setClickableSpan
import ui.text.setTouchAction
import extensions.setVisible
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.model.AffinityCalculationStrategy
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class InputPhoneFragment : BaseFragment(), InputPhoneView {

    @Inject
    lateinit var presenterProvider: javax.inject.Provider<InputPhonePresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    private val disposables = CompositeDisposable()

    /**
     * Assigned only by newInstance; when it is null, onViewReady skips presenter.setCallback.
     */
    private var redirectScreen: AppScreen? = null

    override fun getLayoutResId(): Int = R.layout.fragment_input_phone

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends pending permission subscriptions so their callbacks cannot reach the presenter
        // after destruction.
        disposables.clear()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
        // Drops the text that setupLoyaltyText gave a clickable span, whose click lambda
        // references presenter.
        requireView().findViewById<TextView>(R.id.agreement_loyalty_program_title).text = null
    }

    override fun onViewReady() {
        redirectScreen?.let { presenter.setCallback(it) }
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)

        setTitleRes(R.string.input_phone_title)
        setupPhoneMask()
        setupLoyaltyText()

        // Taps on the container and touches on the scroll view both dismiss the dialog through the
        // presenter.
        requireView().findViewById<LinearLayout>(R.id.container).setOnClickListener { presenter.dismissDialog() }
        val nestedScroll = requireView().findViewById<NestedScrollView>(R.id.scroll_content)
        nestedScroll.setTouchAction { presenter.dismissDialog() }
        requireView().findViewById<MaterialButton>(R.id.get_code).setOnClickListener { presenter.validateAndProceed() }
        requireView().findViewById<CheckBox>(R.id.agreement_loyalty_program_checkbox).setOnCheckedChangeListener { _, isChecked -> presenter.setAgreementAccepted(isChecked) }
    }

    override fun focusPhoneField() {
        requireView().findViewById<EditText>(R.id.phone_number).requestFocus()
        // Focus is requested at once, but the keyboard is shown 100 ms later. showKeyboardDelayed
        // rechecks isAdded because the fragment may be removed during that delay.
        requireView().findViewById<EditText>(R.id.phone_number).postDelayed({ showKeyboardDelayed() }, 100)
    }

    override fun requestSmsPermission() {
        disposables.add(presenter.checkPermission(Manifest.permission.RECEIVE_SMS)
                .subscribe({
                    // `granted` is tested before `shouldShowRequestPermissionRationale`, so when
                    // both hold only `onSubmitClick` runs. On error the throwable goes to
                    // `Timber.d` and no presenter method is called.
                    when {
                        it.granted -> {
                            presenter.onSubmitClick()
                        }
                        it.shouldShowRequestPermissionRationale -> presenter.onContinueClick()
                        else -> presenter.onRetryClick()
                    }
                }, { Timber.d(it) }))

    }

    override fun scrollToPosition(position: Int) {
        // Nothing here scrolls directly: the scroll view and position go to showSnackbar.
        showSnackbar(requireView().findViewById<NestedScrollView>(R.id.scroll_content), position)
    }

    override fun hideKeyboard() {
        activity.hideKeyboard()
    }

    override fun showProgress(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progress).setVisible(show)
        // Progress and button visibility are always opposite, so the get-code button is hidden
        // while a request is in progress.
        requireView().findViewById<MaterialButton>(R.id.get_code).setVisible(!show)
    }

    private fun setupLoyaltyText() {
        val text = getString(R.string.agreement_loyalty_program_title)
        val title = requireView().findViewById<TextView>(R.id.agreement_loyalty_program_title)
        title.setClickableSpan(
                text = text,
                start = 11,
                end = text.length,
                colorId = R.color.link) {
            presenter.openAgreementProgram()
        }
    }

    private fun setupPhoneMask() {
        // Extra mask for numbers typed with a leading 8. With PREFIX affinity, the mask whose
        // prefix best matches the input wins, so typing 8 first selects this mask over the +7 one.
        val secondsMasksList = arrayListOf("8 ([000]) [000]-[00]-[00]")

        val profilePhoneMaskWatcher = MaskedTextChangedListener.installOn(
                requireView().findViewById<EditText>(R.id.phone_number),
                "+7 ([000]) [000]-[00]-[00]",
                secondsMasksList,
                AffinityCalculationStrategy.PREFIX,
                object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(isValid: Boolean, extractedValue: String, formattedValue: String) {
                        // Only the validity flag and the extracted unformatted value reach the
                        // presenter; formattedValue is ignored.
                        presenter.setPhoneInput(isValid, extractedValue)
                    }
                })
        // The hint shows the primary mask's placeholder.
        requireView().findViewById<EditText>(R.id.phone_number).hint = profilePhoneMaskWatcher.placeholder()
    }

    private fun showKeyboardDelayed() {
        if (isAdded) {
            activity.showKeyboard(requireView().findViewById<EditText>(R.id.phone_number))
        }
    }

    companion object {

        fun newInstance(redirectToScreen: AppScreen?): InputPhoneFragment {
            val phoneFragment = InputPhoneFragment()
            phoneFragment.redirectScreen = redirectToScreen
            return phoneFragment
        }
    }
}
