/*
 * Screen that directly creates the BenefitsListFragment from the app.benefits package.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.benefits.BenefitsListFragment

class SupportScreen : DrawerAppScreen() {
    override fun createFragment(): Fragment = BenefitsListFragment()
}
