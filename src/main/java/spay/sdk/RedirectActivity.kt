package spay.sdk

import androidx.appcompat.app.AppCompatActivity

/**
 * The SberPay SDK's own activity: RedirectLauncher opens it (spaysdk://payment) to host the SDK's
 * bottom-sheet flow, and the bank's answers come back to it.
 */
class RedirectActivity : AppCompatActivity()
