package spay.sdk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.payment.BottomSheetToggle

/**
 * The SberPay SDK's own activity: RedirectLauncher opens it (spaysdk://payment) to host the SDK's
 * bottom-sheet flow, and the bank's answers come back to it. It shows the flow's sheet
 * (SdkFlowBottomSheet) once; the sheet finishes the activity when the flow ends.
 */
class RedirectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) BottomSheetToggle(this).invoke(true)
    }
}
