/*
 * Cicerone support navigator for drawer screens that opens missing back targets forward and
 * applies a screen's own animation set to forward transactions.
 */
package app.drawer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward

open class BaseDrawerNavigator : SupportAppNavigator {

	constructor(activity: FragmentActivity, fragmentManager: FragmentManager, containerId: Int) : super(activity, fragmentManager, containerId)

	constructor(activity: FragmentActivity, containerId: Int) : this(activity, activity.supportFragmentManager, containerId)

	/**
	 * Reached when a back target is missing from the stack, so the screen is opened forward
	 * through activityForward instead.
	 */
	override fun backToUnexisting(screen: SupportAppScreen) {
		activityForward(Forward(screen))
	}

	override fun setupFragmentTransaction(command: Command, previousFragment: Fragment?, newFragment: Fragment?, fragmentTransaction: FragmentTransaction?) {
		if (command is Forward) {
			val screen = command.screen

			// Only forwards of a DrawerAppScreen whose animation is not NONE get custom
			// animations, and every other command gets none.
			if ((screen is DrawerAppScreen) && screen.fragmentAnim != FragmentAnim.NONE && fragmentTransaction != null) {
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
