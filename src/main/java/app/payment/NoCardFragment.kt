package app.payment

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkHolder

class NoCardFragment(
) : BaseViewModelFragment<PaymentViewModel, ViewBinding>(),
  FragmentContract {

  override fun getViewModelClass() = PaymentViewModel::class.java

  /**
   * A retry only resets the view model; this screen does no request of its own.
   */
  private val onRetryClick = { _: View -> viewModel.reset() }

  override fun setupDependencies() {
    SdkHolder.Injector.instance?.let {
      viewModelFactory = (it as SdkComponentImpl).noCardViewModelFactoryProvider.get()
    }
  }

  override fun createViewBinding(): ViewBinding {
    val view = layoutInflater.inflate(R.layout.spay_layout_no_card, null, false)
    val root = view as FrameLayout
    // Every child view of the layout must be present before the binding is built.
    var missingId = R.id.spay_tv_failed
    if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
      missingId = R.id.to_payment_methods_button
      val toPaymentMethodsButton = ViewBindings.findChildViewById<CardView>(view, missingId)
      if (toPaymentMethodsButton != null) {
        missingId = R.id.to_payment_methods_text
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
          return NoCardBinding(root, toPaymentMethodsButton)
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun observeViewModel() {
    val events = viewModel.loading
    lifecycleScope.launch {
      // Collection stops below STARTED and restarts on each return to it, so a value may arrive
      // again.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        events.collect {
          // handleIfNotHandled lets a value that arrives again run its handler only once.
          it.handleIfNotHandled(FailureSoundPlayer(this@NoCardFragment))
        }
      }
    }
  }

  override fun onViewReady() {
    (viewBinding as NoCardBinding).toPaymentMethodsButton.setOnClickListener(onRetryClick)
  }
}
