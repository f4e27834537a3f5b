package app.drawer

import wp.g_2

open class DrawerScreenController : wp.f_2() {

	private var backScreenListener: (() -> Unit)? = null

	/**
	 * Every screen routed through here gets RIGHT_TO_LEFT, overwriting any animation set on it
	 * earlier.
	 */
	override fun f(screen: g_2?) {
		(screen as? DrawerAppScreen)?.fragmentAnim = FragmentAnim.RIGHT_TO_LEFT

		super.f(screen)
	}

	fun clearBackStack() = super.c(null)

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

	fun navigateToScreen(screen: g_2) {
		a(NavigateDrawerCommand(screen))
	}

	/**
	 * The animation is stored on the screen object itself, so it stays set on that instance.
	 */
	fun navigateToScreenWithAnim(screen: g_2?, fragmentAnim: FragmentAnim) {
		(screen as? DrawerAppScreen)?.fragmentAnim = fragmentAnim

		super.f(screen)
	}
}
