/*
 * Screen whose fragment is the profile view returned by ProfileFragment.create().
 */
package screens

import androidx.fragment.app.Fragment
import app.profile.mvp.ProfileFragment

class ProfileInfoScreen : AppScreen() {

    override fun createFragment(): Fragment {
        return ProfileFragment.create()
    }

}
