package app.drawer

import java.io.Serializable
import app.timetable.main.DrawerItem

/**
 * Serializable because DrawerNavigator puts each screen into its fragment's arguments.
 */
abstract class DrawerAppScreen(
	val drawerItem: DrawerItem? = null,
	var fragmentAnim: FragmentAnim = FragmentAnim.NONE
) : xp.b_2(), Serializable {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (javaClass != other?.javaClass) {
			return false
		}

		other as DrawerAppScreen

		// Only the class and drawerItem count; fragmentAnim and subclass fields are ignored.
		return drawerItem == other.drawerItem
	}

	override fun hashCode(): Int = drawerItem?.hashCode() ?: 0
}
