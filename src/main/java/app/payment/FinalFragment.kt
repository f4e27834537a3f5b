/*
 * Base class for result screens that plays a sound once for each new payment result and shows
 * processing messages from its FinalFragmentViewModel. observeViewModel, called from the base
 * onCreateView, starts two collectors that run only while the fragment is at least STARTED.
 * onViewReady then pushes the subclass's result state as UiState.Content. onStart and onStop first
 * run the base class's ScreenEvent handling and then send Idle and Finished to the view model.
 */
package app.payment

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.payment.FinalFragmentViewModel.LoadState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R

abstract class FinalFragment<VM : FinalFragmentViewModel, B : ViewBinding> :
    BaseViewModelFragment<VM, B>(),
    FragmentContract {
    abstract fun getResultState(): LoadState
    abstract fun showMessage(message: String)
    final override fun onStart() {
        super.onStart()
        viewModel.onEvent(UiState.Idle.instance)
    }

    final override fun onStop() {
        super.onStop()
        viewModel.onEvent(UiState.Finished.instance)
    }

    override fun observeViewModel() {
        val resultEvents = viewModel.getStateFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                resultEvents
                    .collect { event ->
                        // Each result event plays its sound only once
                        val state = if (event.hasBeenHandled) {
                            null
                        } else {
                            // The event is marked handled before its sound plays, so when
                            // collection restarts after the fragment returns to STARTED, the same
                            // event yields null and plays nothing.
                            event.hasBeenHandled = true
                            event.content
                        }
                        when (state) {
                            // A new MediaPlayer is created for every sound, while null content and
                            // any other state fall through to the empty branch.
                            LoadState.Failure -> MediaPlayer.create(
                                requireContext(),
                                R.raw.failure_payment_sound
                            ).start()

                            LoadState.Success -> MediaPlayer.create(
                                requireContext(),
                                R.raw.success_payment_sound
                            ).start()

                            LoadState.Processing -> MediaPlayer.create(
                                requireContext(),
                                R.raw.processing_payment_sound
                            ).start()

                            else -> {}
                        }
                    }
            }
        }

        // Null values of processingText are skipped, so showMessage receives only non-null
        // strings.
        val messages = viewModel.processingText.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                messages
                    .collect {
                        showMessage(it)
                    }
            }
        }
    }

    /**
     * This runs after onCreateView has started the collectors, so the content state reaches the
     * view model with the observers already in place.
     */
    override fun onViewReady() {
        viewModel.onEvent(UiState.Content(getResultState()))
    }
}
