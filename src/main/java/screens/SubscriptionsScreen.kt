package screens

import androidx.fragment.app.Fragment
import ui.subscribe.SubscribeFragment

/**
 * The card's push and e-mail subscriptions.
 */
class SubscriptionsScreen : AppScreen() {
    override fun createFragment(): Fragment = SubscribeFragment()
}
