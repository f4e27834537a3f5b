/*
 * Screen that shows the profile menu fragment created by ProfileMenuFragment.newInstance().
 */
package screens

import androidx.fragment.app.Fragment
import app.profilemenu.ProfileMenuFragment

class HistoryScreen : AppScreen() {

    override fun createFragment(): Fragment {
        return ProfileMenuFragment.newInstance()
    }

}
