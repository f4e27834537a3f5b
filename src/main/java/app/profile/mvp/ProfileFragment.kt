/*
 * Shows and edits a user profile by binding text fields, a birth-date picker and dialogs to a Moxy
 * presenter. Each edit is forwarded as it happens, and the view methods render whatever the
 * presenter pushes back. Injection in onAttach must come before any presenter access, because the
 * lazy delegate builds the presenter from the injected provider. onViewReady installs the phone
 * mask, validators and listeners, and Save only reaches the presenter once both validators pass.
 * The dialog field holds whichever exit or confirm dialog was shown last, and that is the one
 * hideDialog dismisses.
 */
package app.profile.mvp

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.screens.BackHandler
import app.screens.BaseFragment
import app.ui.widgets.LocalDatePickerDialog
import app.ui.widgets.OnDateSetListener
import app.ui.widgets.TextChangedWatcher
import app.util2.hideKeyboard
import com.google.android.material.button.MaterialButton
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.model.AffinityCalculationStrategy
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.MoxyKtxDelegate
import org.threeten.bp.LocalDate
import io.welleria.android.timetable.R
import ru.lorririx.cashback.ui.info.profile.ProfilePresenter
import ui.text.buildDialog
import extensions.setVisible
import util.parseLocalDate
import validation.EmailValidator
import validation.PhoneValidator

class ProfileFragment : BaseFragment(), ProfileView, BackHandler {

    @Inject
    lateinit var presenterProvider: Provider<ProfilePresenter>

    /**
     * Moxy keys the presenter by this tag, so a stored instance is reused when the view is
     * recreated, and the provider lambda runs only when none exists yet.
     */
    private val presenter: ProfilePresenter by MoxyKtxDelegate(
        mvpDelegate,
        ProfilePresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    private var datePicker: LocalDatePickerDialog? = null
    /**
     * Holds the last exit or confirm dialog shown, which is the one hideDialog closes.
     */
    private var dialog: Dialog? = null
    /**
     * Built on the first showConfirmDialog call and reused on every later one.
     */
    private var confirmDialog: Dialog? = null

    /**
     * Both validators are assigned in onViewReady, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emailValidator: EmailValidator
    private lateinit var phoneValidator: PhoneValidator

    override fun onAttach(context: Context) {
        // Must run before the presenter is first read, so that presenterProvider is already set.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_profile

    override fun onViewReady() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        setTitleRes(R.string.profile_title)

        setupPhoneMask()

        emailValidator = EmailValidator(
            editText = requireView().findViewById(R.id.profileEmail),
            errorView = requireView().findViewById(R.id.email_error)
        )

        val phoneEdit = requireView().findViewById<EditText>(R.id.profilePhone)

        phoneValidator = PhoneValidator(
            editText = phoneEdit,
            errorView = requireView().findViewById(R.id.phone_error)
        )

        requireView().findViewById<EditText>(R.id.profileFirstName).addTextChangedListener(
            TextChangedWatcher {
                presenter.onFirstNameChanged(it)
            }
        )

        requireView().findViewById<EditText>(R.id.profileEmail).addTextChangedListener(
            TextChangedWatcher {
                presenter.onEmailChanged(it)
            }
        )

        // This is a TextView whose text is set by showBirthDate, so each date the presenter pushes
        // is echoed back through onBirthDateChanged.
        requireView().findViewById<TextView>(R.id.profileBirthDate).addTextChangedListener(
            TextChangedWatcher {
                presenter.onBirthDateChanged(it)
            }
        )

        phoneEdit.addTextChangedListener(
            TextChangedWatcher {
                // Reduces the masked text to digits. When digitsOnly gives null, the presenter is
                // not notified and keeps the last phone it received.
                val text = phoneValidator.digitsOnly(it)
                if (text != null) {
                presenter.onPhoneChanged(text)
                }
            }
        )

        requireView().findViewById<TextView>(R.id.profileBirthDate).setOnClickListener {
            presenter.onBirthDateClick()
        }

        requireView().findViewById<MaterialButton>(R.id.profileSave)
            .setOnClickListener {
                validateFields()
            }
    }

    /**
     * Both results are computed before the check, so both error views update even when the email
     * already fails. The email is validated as required, while the phone follows the validator's
     * own empty rule.
     */
    private fun validateFields() {
        val isValidEmail = emailValidator.validate(
            requireView().findViewById<EditText>(R.id.profileEmail).text.toString(),
            isEmptyValid = false
        )

        val isValidPhone = phoneValidator.validate(
            requireView().findViewById<EditText>(R.id.profilePhone).text.toString()
        )

        if (isValidEmail && isValidPhone) {
            presenter.onApplyClick()
        }
    }

    /**
     * The primary mask starts with +7 and the variant starts with 8. The PREFIX affinity strategy
     * picks whichever mask best fits the start of the typed text, so input beginning with 8 keeps
     * that form.
     */
    private fun setupPhoneMask() {
        val variants = arrayListOf<String>().apply {
            add("8 ([000]) [000]-[00]-[00]")
        }

        MaskedTextChangedListener.installOn(
            requireView().findViewById<EditText>(R.id.profilePhone),
            "+7 ([000]) [000]-[00]-[00]",
            variants,
            AffinityCalculationStrategy.PREFIX
        )
    }

    override fun showLastName(lastName: String) {

    }

    override fun showFirstName(firstName: String) {
        requireView().findViewById<EditText>(R.id.profileFirstName).setText(firstName)
    }

    override fun showBirthDate(birthDate: String) {
        requireView().findViewById<TextView>(R.id.profileBirthDate).text = birthDate
    }

    override fun setContentVisibility(visibility: Int) {
        showSnackbar(
            requireView().findViewById<LinearLayout>(R.id.base_content),
            visibility
        )
    }

    /**
     * The picker is built only on the first call, so its initial date comes from that call's
     * birthDate, parsed as dd.MM.yyyy, or today when it is empty. Later calls reshow the same
     * dialog, and setMaxDate keeps future dates from being picked.
     */
    override fun showDatePicker(birthDate: String) {
        if (datePicker == null) {
            val date = if (birthDate.isNotEmpty()) {
                parseLocalDate(birthDate, "dd.MM.yyyy")
            } else null

            datePicker = LocalDatePickerDialog.create(
                requireContext(),
                date ?: LocalDate.now(),
                object : OnDateSetListener {
                    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
                        presenter.onBirthDatePicked(year, month, dayOfMonth)
                    }
                },
                android.R.style.Theme_Holo_Light_Dialog_MinWidth
            ).apply {
                setBackgroundColor(0)
                setMaxDate(LocalDate.now())
            }
        }
        datePicker?.show()
    }

    override fun hideDialog() {
        dialog?.dismiss()
    }

    override fun showMidName(midName: String) {

    }

    override fun showLoading(visible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.profileLoading).setVisible(visible)
    }

    override fun hideKeyboard() {
        activity.hideKeyboard()
    }

    override fun showEmail(email: String) {
        requireView().findViewById<EditText>(R.id.profileEmail).setText(email)
    }

    /**
     * Back is consumed only when the presenter returns true.
     */
    override fun isBackHandled(): Boolean = presenter.onBackPressed()

    override fun showExitDialog() {
        // Rebuilt on every call and not cancelable. If buildDialog returns null, the dialog field
        // becomes null and nothing is shown.
        dialog = buildDialog(
            positiveButtonTitleRes = R.string.profile_exit_button,
            descriptionRes = R.string.profile_exit_message,
            positiveButtonClickListener = { _, _ -> presenter.onExitClick() },
            cancelable = false
        )?.apply { show() }
    }

    override fun showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = buildDialog(
                titleRes = R.string.profile_confirm_title,
                descriptionRes = R.string.profile_confirm_message,
                positiveButtonTitleRes = R.string.profile_confirm_positive,
                negativeButtonTitleRes = R.string.profile_confirm_negative,
                positiveButtonClickListener = { dialog, which -> presenter.onCloseClick() },
                negativeButtonClickListener = { dialog, which -> presenter.onDismissClick() },
            )?.apply {
                // Reports onDismissClick whenever the dialog closes, in addition to the button
                // callbacks.
                setOnDismissListener {
                    presenter.onDismissClick()
                }
            }
        }
        // Storing it in dialog lets hideDialog close the confirm dialog as well.
        dialog = confirmDialog
        dialog?.show()
    }

    override fun showPhone(phone: String) {
        requireView().findViewById<EditText>(R.id.profilePhone).setText(phone)
    }

    companion object {
        fun create() = ProfileFragment()
    }
}
