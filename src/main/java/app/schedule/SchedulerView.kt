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
 * Under AddToEndSingle, a new call replaces the queued call of the same method, so a reattached
 * view gets only the latest of each.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SchedulerView : BaseMvpView {

    fun setRefreshing5(isRefreshing: Boolean)

    fun hideProgress()

    fun showError()

    fun showRetry()

    fun hideRetry()

    fun setNfcEnabled(nfc: Boolean)

    fun showLoading()

    fun showStation(station: String)

    /**
     * Tab selection is not replayed, so a restored view keeps its tab.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun selectTab(index: Int)

    fun showTitle(title: String)

    fun setEmptyVisible(visible: Boolean)

    fun hideContent()

    fun setLoadMore(loadMore: Boolean)

    fun showMessage(message: String);

    fun setFilterEnabled(enabled: Boolean)

    fun setSwipeEnabled(enabled: Boolean)

    fun setProgressVisible(inProgress: Boolean)

    fun setButtonEnabled(enabled: Boolean)

    fun showCalendar()

    fun showTrainDetails(header: DateTab)

    fun setDividerVisible(visible: Boolean)

    fun showSortOrder(dateTime: LocalDate)

    fun showFilter(headerData: HeaderData)

    fun showTrainCategories(trainCategoryViewModels: List<TrainCategoryViewModel>)

    /**
     * currentTab defaults to 0, the first tab.
     */
    fun showSchedulers(
            models: List<TravelModel>,
            currentTab: Int = 0,
            dateTime: LocalDate,
            hasRoot: Boolean,
            showButtons: Boolean,
    );

    fun showSubtitle(subtitle: String)

    fun showEmpty()

    fun setHeaderVisible(show: Boolean)

}
