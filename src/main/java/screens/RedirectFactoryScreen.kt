/*
 * Screen opened through CashBackActivity that shows InputPhoneFragment with an optional redirect
 * screen.
 */
package screens

import inputphone.InputPhoneFragment

class RedirectFactoryScreen(private val redirectToScreen: AppScreen?) : FragmentFactoryScreen({ InputPhoneFragment.newInstance(redirectToScreen) })
