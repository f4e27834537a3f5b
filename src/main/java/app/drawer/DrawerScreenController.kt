/*
 * Cicerone router for the drawer that animates plain navigation, issues the custom drawer command,
 * and keeps one optional back callback.
 */
package app.drawer

import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen

open class DrawerScreenController : Router() {

	private var backScreenListener: (() -> Unit)? = null

	/**
	 * Replaces any animation already set on the screen with RIGHT_TO_LEFT, and passes non-drawer
	 * screens through unchanged.
	 */
	override fun navigateTo(screen: Screen?) {
		(screen as? DrawerAppScreen)?.fragmentAnim = FragmentAnim.RIGHT_TO_LEFT

		super.navigateTo(screen)
	}

	fun clearBackStack() = super.backTo(null)

	/**
	 * One step back: the screens call it where the router's own name is exit.
	 */
	fun goBack() = exit()

	fun hasBackListener(): Boolean = backScreenListener != null

	fun clearBackListener() {
		backScreenListener = null
	}

	fun setBackListener(backScreenListener: () -> Unit) {
		this.backScreenListener = backScreenListener
	}

	fun invokeBackListener() {
		backScreenListener?.invoke()
	}

	/**
	 * Issues NavigateDrawerCommand, which DrawerNavigator turns into a stack reset or rewind
	 * instead of a plain push.
	 */
	infix fun navigateToScreen(screen: Screen) {
		executeCommands(NavigateDrawerCommand(screen))
	}

	fun navigateToScreenWithAnim(screen: Screen?, fragmentAnim: FragmentAnim) {
		(screen as? DrawerAppScreen)?.fragmentAnim = fragmentAnim

		super.navigateTo(screen)
	}
}
