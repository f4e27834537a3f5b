/*
 * Screen whose content is the fragment returned by AboutCardFragment.create().
 */
package screens

import aboutcard.AboutCardFragment
import androidx.fragment.app.Fragment

class ContentScreen : AppScreen() {
    override fun createFragment(): Fragment {
        return AboutCardFragment.create()
    }
}
