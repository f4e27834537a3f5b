/*
 * Screen that creates a new BlankFragment on each createFragment call.
 */
package app.drawer

import androidx.fragment.app.Fragment
import blank.BlankFragment

class BlankScreen : DrawerAppScreen() {
    override fun createFragment(): Fragment = BlankFragment()
}
