// Stand-in for the SberPay SDK's app.payment.PaymentFragment (not served): the SDK's copied internals need it to compile.
package app.payment

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkHolder

/**
 * The one-time password screen: the gateway sent the payer a code; the payer types it and
 * confirms. The flow's OTP step (CardScreen, kept by RedirectActivity) checks it with the gateway;
 * a wrong code shows the screen's message and the payer may type it again.
 */
class PaymentFragment : BaseViewModelFragment<PaymentViewModel2, PaymentBinding>() {

    private val otpStep: CardScreen
        get() = ViewModelProvider(requireActivity(), viewModelFactory).get(CardScreen::class.java)

    override fun getViewModelClass(): Class<PaymentViewModel2> = PaymentViewModel2::class.java

    override fun setupDependencies() {
        (SdkHolder.instance as AppComponent?)?.run {
            viewModelFactory = viewModelFactoryProvider.get()
        }
    }

    override fun createViewBinding(): PaymentBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_otp, null, false)
        val root = view as LinearLayoutCompat
        var missingId = R.id.spay_slotp_tv_title
        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
        if (title != null) {
            missingId = R.id.spay_slotp_tiet_code
            val code = ViewBindings.findChildViewById<TextInputEditText>(view, missingId)
            if (code != null) {
                missingId = R.id.spay_slotp_tv_error
                val error = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                if (error != null) {
                    missingId = R.id.spay_slotp_btn_confirm
                    val confirm = ViewBindings.findChildViewById<AppCompatButton>(view, missingId)
                    if (confirm != null) return PaymentBinding(root, title, code, error, confirm)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewReady() {
        viewBinding.spaySlotpBtnConfirm.setOnClickListener {
            otpStep.confirmCode(viewBinding.spaySlotpTietCode.text?.toString().orEmpty())
        }
    }

    override fun observeViewModel() {
        val context = requireContext()
        val step = otpStep
        val focusHandler = CodeFieldFocusHandler(context, this)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { step.codeFieldFocus.collect { focusHandler.invoke(it) } }
                step.otpMessage.collect { message ->
                    viewBinding.spaySlotpTvError.text = message?.resolveText(context)
                    viewBinding.spaySlotpTvError.visibility = if (message == null) android.view.View.GONE else android.view.View.VISIBLE
                }
            }
        }
    }
}
