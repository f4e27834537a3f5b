package app.drawer

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/**
 * Reports each DrawerAppScreen that comes to the top to screenChangeListener, or null when the top
 * fragment carries none.
 */
class DrawerNavigator(
	private val activity: FragmentActivity,
	containerId: Int,
	private val screenChangeListener: (DrawerAppScreen?) -> Unit
) : BaseDrawerNavigator(activity, containerId) {

	private var currentScreen: Screen? = null

	private var screenNames: MutableList<String> = mutableListOf()

	init {
		activity.supportFragmentManager.let {
			it.addOnBackStackChangedListener {
				val fragment = it.findFragmentById(containerId)

				var drawerScreen: DrawerAppScreen? = null

				// Reads back the screen that createFragment() stored in the arguments; fragments built
				// elsewhere report null.
				fragment?.arguments?.let { arguments ->
					// the typed lookup is only available from API 33 on
					drawerScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						arguments.getSerializable(EXTRA_DRAWER_SCREEN, DrawerAppScreen::class.java)
					} else {
						arguments.getSerializable(EXTRA_DRAWER_SCREEN) as? DrawerAppScreen
					}
				}

				screenChangeListener(drawerScreen)
			}
		}
	}

	private fun clearScreenNames() {
		screenNames.clear()

		activity.supportFragmentManager.let {

			// Pending transactions are flushed first so the recorded names match the real back
			// stack.
			it.executePendingTransactions()

			for (index in 0 until it.backStackEntryCount) {
				// An unnamed entry becomes an empty string, keeping one name per back stack entry.
				screenNames.add(it.getBackStackEntryAt(index).name ?: "")
			}
		}
	}

	private fun showScreen(screen: Screen?) {
		val current = currentScreen

		if (current != null && current != screen) {
			// go back to the screen if it is already on the back stack, else open it on top
			if (screenNames.contains(screen?.screenKey)) {
				super.backTo(BackTo(screen))
				super.activityReplace(Replace(screen))
			} else {
				super.activityForward(Forward(screen))
			}
		} else {
			// no screen yet or the same one again: reset the stack to this screen
			super.backTo(BackTo(null))
			super.activityReplace(Replace(screen))

			// currentScreen changes only on this reset path, not when opening or returning to a
			// screen.
			currentScreen = screen

			screenChangeListener(screen as? DrawerAppScreen)
		}
	}

	override fun applyCommands(commands: Array<Command>) {
		// Names are rebuilt before each command batch, so showScreen checks the stack as it stood
		// then.
		clearScreenNames()

		super.applyCommands(commands)
	}

	override fun applyCommand(command: Command) {
		if (command is NavigateDrawerCommand) {
			showScreen(command.screen)
		} else {
			super.applyCommand(command)
		}
	}

	override fun createFragment(screen: SupportAppScreen): Fragment {
		val fragment = super.createFragment(screen)

		// Existing arguments are kept, and the screen is added alongside them under
		// EXTRA_DRAWER_SCREEN.
		if (screen is DrawerAppScreen) {
			(fragment.arguments ?: Bundle())
				.let {
					it.putSerializable(EXTRA_DRAWER_SCREEN, screen)

					fragment.arguments = it
				}
		}

		return fragment
	}

	companion object {

		private const val EXTRA_DRAWER_SCREEN = "extra_drawer_screen"
	}
}
