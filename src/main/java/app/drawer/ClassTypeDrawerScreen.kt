/*
 * Drawer screen that passes its class type string to a new ExpressPhotosFragment.
 */
package app.drawer

import androidx.fragment.app.Fragment
import ui.express.ExpressPhotosFragment

class ClassTypeDrawerScreen(private val classType: String) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return ExpressPhotosFragment.newInstance(classType)
	}
}
