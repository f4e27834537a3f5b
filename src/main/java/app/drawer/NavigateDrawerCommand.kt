/*
 * Cicerone command that carries one screen for the drawer switch in DrawerNavigator; two commands
 * are equal when their screens are, and null matches null.
 */
package app.drawer

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

class NavigateDrawerCommand(val screen: Screen?) : Command {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is NavigateDrawerCommand) {
			return false
		}

		if (screen != other.screen) return false

		return true
	}

	override fun hashCode(): Int {
		return screen?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "NavigateDrawer(screen=$screen)"
	}
}
