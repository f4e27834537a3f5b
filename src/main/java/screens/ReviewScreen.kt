/*
 * Screen whose fragment comes from PushSettingsFragment2.create() and is made anew on each call.
 */
package screens

import androidx.fragment.app.Fragment
import app.cashback.pushsettings.PushSettingsFragment2

class ReviewScreen : AppScreen() {

    override fun createFragment(): Fragment {
        return PushSettingsFragment2.create()
    }

}
