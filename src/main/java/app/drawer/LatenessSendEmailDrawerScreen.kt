/*
 * Drawer screen that carries LatenessEmailArgs and passes them to the lateness send-email fragment
 * it creates.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.lateness.email.LatenessEmailArgs
import io.welleria.android.timetable.presentation.info.lateness.getnew.sendemail.LatenessSendEmailFragment

class LatenessSendEmailDrawerScreen(private val data: LatenessEmailArgs) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return LatenessSendEmailFragment.newInstance(data)
	}
}
