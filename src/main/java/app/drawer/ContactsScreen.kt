/*
 * Screen that gets its fragment from ContactsFragment.newInstance, passing no arguments.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.info.contact.ContactsFragment

class ContactsScreen : DrawerAppScreen() {

    override fun createFragment(): Fragment = ContactsFragment.newInstance()

}
