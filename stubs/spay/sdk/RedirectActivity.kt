// Stand-in for the SberPay SDK's spay.sdk.RedirectActivity (not served): the SDK's copied internals need it to compile.
package spay.sdk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.payment.BottomSheetToggle
import app.payment.CardScreen

/**
 * The SberPay SDK's own activity: RedirectLauncher opens it (spaysdk://payment) to host the SDK's
 * bottom-sheet flow, and the bank's answers come back to it. It shows the flow's sheet
 * (SdkFlowBottomSheet) once; the sheet finishes the activity when the flow ends. The flow's steps that
 * outlive a screen (the OTP step, CardScreen; the payment token and the outcome handed to the
 * merchant's app, RedirectActivityViewModel) live in its view models.
 */
class RedirectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkHolder.instance?.viewModelFactoryProvider?.get()?.let { factory ->
            val provider = ViewModelProvider(this, factory)
            // A flow whose component registered no such step runs without it.
            runCatching { provider.get(CardScreen::class.java) }
            runCatching { provider.get(RedirectActivityViewModel::class.java) }
        }
        if (savedInstanceState == null) BottomSheetToggle(this).invoke(true)
    }
}
