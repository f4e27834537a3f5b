package settings.views

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The settings screen: the push-features subtitle and the subtitle naming the chosen start screen.
 * Each command keeps only its latest call, replayed when the view reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SettingsView : BaseMvpView {
    fun setSubtitleText(value: String)

    fun showScheduleSubtitle()

    fun showFavoritesSubtitle()

    fun showMyTicketsSubtitle()

    fun showCashBackSubtitle()

    fun showBuyTicketsSubtitle()
}
