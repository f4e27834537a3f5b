/*
 * Screen that shows the support fragment created by CashBackSupportFragment.newInstance().
 */
package screens

import androidx.fragment.app.Fragment
import support.CashBackSupportFragment

class InfoScreen : AppScreen() {

    override fun createFragment(): Fragment {
        return CashBackSupportFragment.newInstance()
    }

}
