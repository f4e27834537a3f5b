package app.drawer

import androidx.fragment.app.Fragment
import java.io.Serializable
import ru.terrakok.cicerone.android.support.SupportAppScreen
import app.timetable.main.DrawerItem

/**
 * Serializable because DrawerNavigator puts each screen into its fragment's arguments.
 */
abstract class DrawerAppScreen(
	val item: DrawerItem? = null,
	var fragmentAnim: FragmentAnim = FragmentAnim.NONE
) : SupportAppScreen(), Serializable {

	/**
	 * Screens give their fragment here; Cicerone's navigator asks getFragment.
	 */
	open fun createFragment(): Fragment? = null

	override fun getFragment(): Fragment? = createFragment()

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (javaClass != other?.javaClass) {
			return false
		}

		other as DrawerAppScreen

		// Only the class and item count; fragmentAnim and subclass fields are ignored.
		return item == other.item
	}

	override fun hashCode(): Int = item?.hashCode() ?: 0
}
