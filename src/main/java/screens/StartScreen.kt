/*
 * Screen opened through CashBackActivity that shows the fragment from
 * CashBackInfoFragment.create().
 */
package screens

import app.cashback.info.CashBackInfoFragment

class StartScreen : FragmentFactoryScreen({ CashBackInfoFragment.create() })
