/*
 * Defines the Moxy view contract for the favorites screen. By default each command keeps only its
 * latest call in the view state and replays it when a view reattaches. showError uses
 * SkipStrategy, so an error reaches only a view attached at that moment and is never replayed.
 */
package favorites

import app.ui.base.BaseMvpView
import io.welleria.android.timetable.domain.model.Favorites
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FavoritesView : BaseMvpView {
    fun showEmptyState()
    fun hideEmptyState()
    fun showLoading(show: Boolean)
    @StateStrategyType(SkipStrategy::class)
    fun showError(error: Int)
    fun showFavorites(items: List<Favorites>?)
    fun showItemRemoved(position: Int)
    fun showItemDetails(favorites: Favorites)
    fun setRefreshing(refreshing: Boolean)
    fun showProgress()
    fun setEditModeEnabled(enabled: Boolean)
    fun setSwipeEnabled(enabled: Boolean)
    fun setOneWayMode(oneWay: Boolean)
}
