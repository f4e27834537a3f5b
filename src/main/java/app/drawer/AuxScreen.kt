/*
 * Screen whose fragment is a new BenefitsListFragment, built with no arguments.
 */
package app.drawer

import androidx.fragment.app.Fragment
import benefits.BenefitsListFragment

class AuxScreen : DrawerAppScreen() {

    override fun createFragment(): Fragment = BenefitsListFragment()

}
