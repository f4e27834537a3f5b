/*
 * Moxy view contract that a presenter drives with visibility, loading, error, retry and content
 * commands. In showSchedulers, currentTab has a default but the parameters after it do not. A
 * caller that leaves out currentTab must therefore pass date, isOfflineMode and isNfcAvailable by
 * name.
 */
package app.schedule

import app.model2.DateTab
import app.model2.HeaderData
import app.ui.base.BaseMvpView
import io.welleria.android.timetable.domain.model.TravelModel
import io.welleria.android.timetable.presentation.viewmodel.TrainCategoryViewModel
import org.threeten.bp.LocalDate
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With this strategy, Moxy keeps only the last call of each method and replays it to a reattached
 * view. selectTab overrides this below.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SchedulerView : BaseMvpView {

    fun setFilterEnabled(visible: Boolean)

    fun setFilterVisible(visible: Boolean)

    fun setDepartureClearVisible(visible: Boolean)

    fun setDividerVisible(visible: Boolean)

    fun showTrainCategories(filter: List<TrainCategoryViewModel>)

    fun showEmpty()

    fun hideContent()

    fun showTitle(title: String?)

    fun showLoading()

    fun showError()

    fun setRefreshing(active: Boolean)

    /**
     * currentTab is the position to show first; it defaults to 0, the top of the list.
     */
    fun showSchedulers(
            models: List<TravelModel>?,
            currentTab: Int = 0,
            date: LocalDate,
            isOfflineMode: Boolean,
            isNfcAvailable: Boolean,
    )

    fun showStation(station: String?)

    fun showTrainDetails(header: DateTab)

    fun setButtonEnabled(enabled: Boolean)

    fun showRetry()

    fun hideRetry()

    fun setLoadMore(loadMore: Boolean)

    fun setNfcEnabled(nfc: Boolean)

    fun showCalendar()

    /**
     * The call is skipped, not stored, so restoring the view does not reapply an old tab index.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun selectTab(index: Int)

    fun showMessage(message: String)

    fun hideProgress()

    fun showSortOrder(dateTime: LocalDate)

    fun showFilter(headerData: HeaderData)

    fun setFavoriteVisible(visible: Boolean)

    fun showSubtitle(subtitle: String?)

    fun setFavorite(favorite: Boolean)
}
