/*
 * Status screen with two buttons, shown when a Bnpl payment is to be retried without it. The top
 * button logs a touch event, then runs the view model's pay-without-Bnpl callback. The bottom
 * button logs a touch event, then dispatches an event to the reducer to show the order screen. The
 * view model factory comes from the SDK component, and listeners are set once the view is ready.
 */
package app.payment

import android.view.View
import app.payment.MetricLabel as ClickTarget
import app.payment.MetricChannel as ActionType
import app.payment.Screen as ScreenView
import spay.sdk.databinding.SpayLayoutRetryWithoutBnplBinding
import spay.sdk.SdkHolder

internal class RetryWithoutBnplFragment :
    BaseViewModelFragment<PayWithoutBnplViewModel, SpayLayoutRetryWithoutBnplBinding>(), StatusScreen {
    override fun getViewModelClass() = PayWithoutBnplViewModel::class.java

    override fun createViewBinding(): SpayLayoutRetryWithoutBnplBinding {
        return SpayLayoutRetryWithoutBnplBinding.inflate(layoutInflater)
    }

    override fun setupDependencies() {
        val applicationComponent = SdkHolder.instance as AppComponent?
        applicationComponent?.run {
            // If SdkHolder.instance is null, no factory is assigned here.
            viewModelFactory = payWithoutBnplFactoryProvider.get()
        }
    }

    override fun onViewReady() {
        setClickListeners()
    }

    fun setClickListeners() {
        viewBinding.spaySlrwbCvPayInFull.setOnClickListener {
            // The handlers take the clicked View but never use it.
            onTopButtonClick(it)
        }
        viewBinding.spaySlrwbCvToPaymentMethods.setOnClickListener {
            onBottomButtonClick(it)
        }
    }

    fun onTopButtonClick(view: View) {
        // The event is sent before the action, so the touch is logged even when no callback is
        // set.
        viewModel.sendEvent(ClickTarget.TOUCH_TOP_BUTTON, ScreenView.STATUS_VIEW, ActionType.TOUCH)
        // Safe call: when payWithoutBnplOutcome is null, the click only logs the event.
        viewModel.payWithoutBnplOutcome?.invoke()
    }

    fun onBottomButtonClick(view: View) {
        viewModel.sendEvent(ClickTarget.TOUCH_BOTTOM_BUTTON, ScreenView.STATUS_VIEW, ActionType.TOUCH)
        // The same touch event is logged with the bottom-button label, then ScreenMode.Order goes
        // into the reducer event.
        viewModel.reducer.dispatch(PaymentEvent.ShowOrderScreenEvent(ScreenMode.Order))
    }
}
