package app.drawer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

open class BaseDrawerNavigator : xp.a_2 {

	constructor(activity: FragmentActivity, fragmentManager: FragmentManager, containerId: Int) : super(activity, fragmentManager, containerId)

	constructor(activity: FragmentActivity, containerId: Int) : this(activity, activity.supportFragmentManager, containerId)

	override fun h(screen: xp.b_2) {
		c(yp.d_2(screen))
	}

	override fun q(command: yp.c_2, previousFragment: Fragment?, newFragment: Fragment?, fragmentTransaction: FragmentTransaction?) {
		if (command is yp.d_2) {
			val screen = command.a()

			// Animations are set only for a DrawerAppScreen whose anim is not NONE, and only when
			// there is a transaction; everything else keeps the default transition.
			if ((screen is DrawerAppScreen) && screen.fragmentAnim != FragmentAnim.NONE && fragmentTransaction != null) {
				// The argument order is enter, exit, popEnter, popExit, matching FragmentAnim's
				// field order.
				fragmentTransaction.setCustomAnimations(
					screen.fragmentAnim.nextFragment,
					screen.fragmentAnim.currentFragment,
					screen.fragmentAnim.nextFragmentBack,
					screen.fragmentAnim.currentFragmentBack
				)
			}
		}
	}
}
