/*
 * Loading screen whose text follows the OTP view model's error state, with its view model factory
 * taken from the SDK component.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import spay.sdk.databinding.SpayLayoutLoadingBinding
import spay.sdk.SdkHolder

/**
 * Фрагмент с индикатором загрузки.
 */
internal class LoadingFragment : BaseViewModelFragment<SPayOtpViewModel, SpayLayoutLoadingBinding>(), StatusScreen {
    override fun getViewModelClass() = SPayOtpViewModel::class.java

    override fun createViewBinding(): SpayLayoutLoadingBinding {
        return SpayLayoutLoadingBinding.inflate(layoutInflater)
    }

    override fun setupDependencies() {
        // A null holder leaves the factory unassigned, while a non-null holder of another type
        // throws ClassCastException.
        val applicationComponent = SdkHolder.instance as AppComponent?
        applicationComponent?.run {
            viewModelFactory = sPayOtpFactoryProvider.get()
        }
    }

    override fun observeViewModel() {
        // The Context is captured once here, and requireContext throws if the fragment is not
        // attached when observeViewModel runs.
        val context = requireContext()

        // Collects the state only while the fragment is at least STARTED
        val flow = viewModel.errorState.asFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    viewBinding.spayTvLoadingText.apply {
                        // Extra spacing is 0 px and the multiplier is 1.25, so lines are 1.25
                        // times the font height; the spacing is reapplied on every emission.
                        setLineSpacing(DEFAULT_VALUE.toFloat(), 1.25f)
                        // resolveText turns each emitted state into the displayed string using the
                        // captured Context.
                        text = it.resolveText(context)
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
