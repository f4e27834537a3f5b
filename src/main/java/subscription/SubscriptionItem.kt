package subscription

/**
 * One row of the subscriptions screen: its title and whether it is switched on.
 */
data class SubscriptionItem(val title: String, val checked: Boolean)
