/*
 * Handles SMS code entry: arguments give the presenter the phone and the screen to open after
 * confirmation, taps on next and resend go to the presenter, and the presenter drives the
 * countdown, resend link, progress, errors and code field back through the view methods.
 */
package checksms

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.screens.BaseFragment
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import extensions.setVisible
import io.welleria.android.timetable.R
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.lorririx.cashback.ui.checksms.CheckSmsCodePresenter
import screens.AppScreen
import smscode.CheckSmsCodeView

/**
 * The SMS code sent to the phone: entry, confirmation, and a new code once the countdown ends.
 */
class CheckSmsCodeFragment : BaseFragment(), CheckSmsCodeView {

    /**
     * Set by AndroidSupportInjection in onAttach; read only inside the presenter factory below.
     */
    @Inject
    lateinit var presenterProvider: Provider<CheckSmsCodePresenter>

    private var presenterIsNew = false

    /**
     * Moxy calls this factory only when it holds no presenter for this fragment, so presenterIsNew
     * turns true only on first creation.
     */
    private val presenter by moxyPresenter { presenterProvider.get().also { presenterIsNew = true } }

    /**
     * Injection comes before super.onAttach so presenterProvider is set before the base classes'
     * lifecycle can create the presenter.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_check_sms_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only for a newly created presenter: Moxy keeps the presenter, and with it the countdown,
        // across recreation, but not when the process is restored.
        if (presenterIsNew) {
            // A missing or null REDIRECT_KEY leaves cardData null; PHONE_KEY falls back to an
            // empty string, but requireArguments throws if the fragment has no arguments at all.
            presenter.cardData = arguments?.getSerializable(REDIRECT_KEY) as AppScreen?
            presenter.onPhoneEntered(requireArguments().getString(PHONE_KEY, ""))
        }
    }

    override fun setupViews() {
        val view = view ?: return
        view.findViewById<MaterialButton>(R.id.sms_next).setOnClickListener {
            // The code is read from the field at the moment of the tap, not stored in the
            // fragment.
            presenter.onNextClick(view.findViewById<EditText>(R.id.sms_code).text.toString())
        }
        view.findViewById<TextView>(R.id.sms_resend).setOnClickListener {
            presenter.onRepeatSendCodeClick()
        }
    }

    override fun onViewReady() {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        setTitleRes(R.string.cashback_sms_code_title)
        setupViews()
    }

    /**
     * showTimer and showResendAvailable each show one of sms_timer and sms_resend and hide the
     * other, so the resend link stays hidden while the countdown runs.
     */
    override fun showTimer(time: String) {
        view?.findViewById<TextView>(R.id.sms_timer)?.apply {
            text = getString(R.string.cashback_sms_resend_in, time)
            setVisible(true)
        }
        view?.findViewById<TextView>(R.id.sms_resend)?.setVisible(false)
    }

    override fun showResendAvailable() {
        view?.findViewById<TextView>(R.id.sms_timer)?.setVisible(false)
        view?.findViewById<TextView>(R.id.sms_resend)?.setVisible(true)
    }

    override fun clearSmsCode() {
        view?.findViewById<EditText>(R.id.sms_code)?.setText("")
    }

    override fun showError(messageRes: Int) {
        view?.let { showSnackbar(it.findViewById<LinearLayout>(R.id.base_content), messageRes) }
    }

    /**
     * The next button is hidden while progress shows, so it cannot be tapped again during a
     * request.
     */
    override fun showProgress(show: Boolean) {
        view?.findViewById<ProgressBar>(R.id.progress)?.setVisible(show)
        view?.findViewById<MaterialButton>(R.id.sms_next)?.setVisible(!show)
    }

    companion object {
        private const val PHONE_KEY = "PHONE_KEY"
        private const val REDIRECT_KEY = "REDIRECT_KEY"

        /**
         * The phone the code was sent to, and the screen to open once it is confirmed.
         */
        fun newInstance(phone: String, redirectToScreen: AppScreen?): CheckSmsCodeFragment =
            CheckSmsCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(PHONE_KEY, phone)
                    putSerializable(REDIRECT_KEY, redirectToScreen)
                }
            }
    }
}
