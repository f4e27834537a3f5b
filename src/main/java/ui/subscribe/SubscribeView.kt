/*
 * Contract that the presenter uses, through Moxy, to drive the subscriptions screen.
 */
package ui.subscribe

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import subscription.SubscriptionItem

/**
 * AddToEndSingle keeps only the latest showSubscriptions call, to replay on a recreated view.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
internal interface SubscribeView : MvpView {
    fun showSubscriptions(pushSubs: List<SubscriptionItem>,
                          emailSubs: List<SubscriptionItem>)

    /**
     * Skip drops the message when no view is attached instead of replaying it.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showSubtitle(@StringRes textResId: Int)
}
