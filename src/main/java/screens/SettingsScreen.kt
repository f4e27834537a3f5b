/*
 * Screen opened through CashBackActivity whose fragment comes from PartnersFragment.create().
 */
package screens

import partners.PartnersFragment

class SettingsScreen : FragmentFactoryScreen({ PartnersFragment.create() })
