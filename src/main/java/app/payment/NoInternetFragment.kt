/*
 * Shows a no-connection screen built from ContentCardBinding, where the first card cancels through
 * the view model and the second launches a retry. The view model factory is taken from the SDK
 * holder's component.
 */
package app.payment

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import spay.sdk.SdkHolder

internal class NoInternetFragment :
    BaseViewModelFragment<NoInternetConnectionFragmentViewModel, ViewBinding>(),
    FragmentContract {

    override fun setupDependencies() {
        // A null SdkHolder.instance leaves the factory unset.
        SdkHolder.instance?.apply {
            viewModelFactory =
                (this as AppComponent).viewModelFactoryProvider.get()
        }
    }

    override fun createViewBinding(): ViewBinding =
        ContentCardBinding.inflate(layoutInflater)

    override fun onViewReady() {
        (viewBinding as ContentCardBinding).apply{
            firstCard.setOnClickListener(::onCancelClick)
            secondCard.setOnClickListener(::onTryAgainClick)
        }
    }

    override fun getViewModelClass(): Class<NoInternetConnectionFragmentViewModel> =
        NoInternetConnectionFragmentViewModel::class.java

    //region ================ Listeners ================

    private fun onTryAgainClick(view: View) {
        viewModel.apply {
            // The retry handler suspends, so it runs in viewModelScope, tied to the view model's
            // lifetime.
            viewModelScope.launch { handleTryAgainClick() }
        }
    }

    private fun onCancelClick(view: View) {
        viewModel.cancel()
    }
}
