/*
 * Screen that shows the agreement fragment for the one PolicyType chosen when the screen is built.
 */
package screens

import agreement.AgreementFragment2
import agreement.PolicyType
import androidx.fragment.app.Fragment

class PolicyScreen(
    private val policyType: PolicyType
) : AppScreen() {

    override fun createFragment(): Fragment {
        return AgreementFragment2.newInstance(policyType)
    }

}
