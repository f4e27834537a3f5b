/*
 * Shows the failed-payment final screen: it builds a binding over the failure layout, reports the
 * FAILURE state and takes its view model factory from the SDK component.
 */
package app.payment

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import spay.sdk.R
import spay.sdk.SdkHolder

class PaymentFailureFragment : FinalFragment<FinalFragmentViewModel, ViewBinding>() {
    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_failure_payment, null, false)
        // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
        val root = view as LinearLayoutCompat
        val failureTextId = R.id.spay_tv_failure
        // The layout must contain the failure text view
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, failureTextId) == null) {
            val resourceName = view.resources.getResourceName(failureTextId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return SpayLayoutFailurePaymentBinding(root)
    }

    override fun getResultState(): FinalFragmentViewModel.LoadState {
        return FinalFragmentViewModel.LoadState.FAILURE
    }

    override fun setupDependencies() {
        (SdkHolder.component as AppComponent?)?.run {
            // Runs only when the component is non-null; a non-null component of another type makes
            // the cast above throw instead.
            viewModelFactory = provider.get()
        }
    }

    override fun getViewModelClass(): Class<FinalFragmentViewModel> = FinalFragmentViewModel::class.java

    override fun onViewReady() {
        super.onViewReady()
    }

    /**
     * Messages are ignored on this screen.
     */
    override fun showMessage(message: String) {
    }
}
