/*
 * Screen whose fragment is made by BonusesFragment.newInstance() each time it is requested.
 */
package screens

import androidx.fragment.app.Fragment
import bonuses.barcode.BonusesFragment

class SupportScreen : AppScreen() {

    override fun createFragment(): Fragment {
        return BonusesFragment.newInstance()
    }

}
