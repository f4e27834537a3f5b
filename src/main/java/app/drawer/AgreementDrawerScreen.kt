/*
 * Drawer screen that opens the agreement fragment for the one legal document passed to its
 * constructor.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.agreement.LegalDocument
import io.welleria.android.timetable.presentation.agreements.item.AgreementFragment

class AgreementDrawerScreen(private val policyType: LegalDocument) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return AgreementFragment.newInstance(policyType)
	}
}
