/*
 * Screen that checks an SMS code for the phone given, and passes the optional, possibly null,
 * redirect screen on to CheckSmsCodeFragment.
 */
package screens

import androidx.fragment.app.Fragment
import checksms.CheckSmsCodeFragment

class PhoneRedirectScreen(private val phone: String, private val redirectToScreen: AppScreen?) : AppScreen() {

    override fun createFragment(): Fragment {
        return CheckSmsCodeFragment.newInstance(phone, redirectToScreen)
    }

}
