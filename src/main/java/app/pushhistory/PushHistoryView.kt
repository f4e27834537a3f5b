/*
 * Lists the commands a push history presenter sends to its screen. With AddToEndSingleStrategy,
 * Moxy keeps only the latest call of each command and replays it when a view attaches.
 */
package app.pushhistory

import androidx.annotation.StringRes
import app.push.PushModel
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PushHistoryView : BaseMvpView{
    fun showProgress()
    fun hideProgress()
    fun hideRefresh()
    fun showPushes(pushes: List<PushModel>)
    fun showEmptyState()
    fun hideEmptyState()
    fun showErrorText(@StringRes textRes: Int)
    fun showPushAt(position: Int)
    fun showNotificationsDisabled()
}
