/*
 * Screen opened through CashBackActivity that shows PartnerOffersFragment without a partner name
 * argument.
 */
package screens

import app.partners.PartnerOffersFragment

class WelcomeScreen : FragmentFactoryScreen({ PartnerOffersFragment.newInstance() })
