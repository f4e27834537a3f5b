package app.drawer

import androidx.fragment.app.Fragment
import benefits.BenefitsListFragment as AuxFragment

class AuxScreen : DrawerAppScreen() {

    /**
     * Each call returns a new AuxFragment built without any arguments.
     */
    override fun createFragment(): Fragment = AuxFragment()

}
