/*
 * Shows the final screen for a payment that is still processing, and reports the PROCESSING load
 * state. Its view model factory comes from the SDK holder's component. Its binding is built by
 * hand from the inflated layout and fails if a required view is absent. Once the view is ready,
 * understood-button clicks reach the view model's onUnderstood, and showMessage writes into the
 * processing text view. Both cast viewBinding to the holder that createViewBinding returns.
 */
package app.payment

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import spay.sdk.R
import spay.sdk.SdkHolder

class ProcessingPaymentFragment : FinalFragment<FinalFragmentViewModel, ViewBinding>() {

    override fun getResultState(): FinalFragmentViewModel.LoadState =
        FinalFragmentViewModel.LoadState.PROCESSING

    override fun getViewModelClass(): Class<FinalFragmentViewModel> =
        FinalFragmentViewModel::class.java

    override fun setupDependencies() {
        // If the SDK holder has no instance, the factory is left unassigned here.
        SdkHolder.instance?.let {
            viewModelFactory = (it as AppComponent).viewModelFactoryProvider.get()
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        setupClickListeners()
    }

    fun setupClickListeners() {
        (viewBinding as ProcessingPaymentViewBinderHolder).understoodButton.setOnClickListener {
            onUnderstoodClick(it)
        }
    }

    override fun createViewBinding(): ViewBinding {
        val rootView = layoutInflater.inflate(R.layout.spay_layout_processing_payment, null, false)
        val layout = rootView as FrameLayout
        // missingId always holds the ID currently being looked up, so the exception names the
        // first required view that was not found.
        var missingId = R.id.spay_cv_understood_button
        val understoodButton = ViewBindings.findChildViewById<CardView>(rootView, missingId)
        if (understoodButton != null) {
            missingId = R.id.spay_tv_processing
            val processingTextView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId)
            if (processingTextView != null) {
                missingId = R.id.understood_text
                // The button text is only required to be present in the layout
                if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) != null) {
                    return ProcessingPaymentViewBinderHolder(layout, processingTextView, understoodButton)
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the button is found but the
        // processing text view is not, the message names the spay_tv_processing resource.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun showMessage(message: String) {
        (viewBinding as ProcessingPaymentViewBinderHolder).processingTextView.text = message
    }

    private fun onUnderstoodClick(view: View) {
        (viewModel as FinalFragmentViewModel).onUnderstood()
    }
}
