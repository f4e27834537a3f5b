package screens

import androidx.fragment.app.Fragment
import phone.PhoneRedirectFragment

class PhoneRedirectScreen(private val phone: String, private val redirectToScreen: AppScreen?) : AppScreen() {

    /**
     * redirectToScreen may be null. Both values reach PhoneRedirectFragment as given.
     */
    override fun createFragment(): Fragment {
        return PhoneRedirectFragment.newInstance(phone, redirectToScreen)
    }

}
