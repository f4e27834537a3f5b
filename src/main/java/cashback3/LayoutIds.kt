/*
 * Names the cashback layout resource ids in one object; each @JvmField makes the id a static
 * field, so Java callers read LayoutIds.WebPage directly instead of through INSTANCE and a getter.
 */
package cashback3

import io.welleria.android.timetable.R

/**
 * Layout ids of the cashback screens.
 */
object LayoutIds {
    /**
     * These are Int ids, not views: a caller still has to inflate the layout with them, and the
     * values are read from R when the object is first loaded.
     */
    @JvmField val WebPage = R.layout.fragment_cashback_web_page
    @JvmField val activityCashBack = R.layout.activity_cash_back
    @JvmField val cashBackInfoFragment = R.layout.fragment_cash_back_info
    @JvmField val fragmentPartnersList = R.layout.fragment_partners_list
    @JvmField val fragmentPushSettings = R.layout.fragment_cashback_push_settings
    @JvmField val fragment_about_card = R.layout.fragment_about_card
    @JvmField val fragment_card_registration = R.layout.fragment_card_registration
    @JvmField val fragment_cashback = R.layout.fragment_cashback
    @JvmField val fragment_partner_info = R.layout.fragment_partner_info
    @JvmField val item_partner_address = R.layout.item_partner_address
    @JvmField val partnerItem = R.layout.item_partner
    @JvmField val sortItem = R.layout.item_partner_sort
    @JvmField val subscriptionItem = R.layout.item_subscription
    @JvmField val subscriptionsFragment = R.layout.fragment_subscriptions
    @JvmField val view_offer = R.layout.view_offer
}
