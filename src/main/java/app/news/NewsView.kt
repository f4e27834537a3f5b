/*
 * Lists the commands a news presenter sends to its screen through Moxy. By default each command
 * replaces earlier calls of the same method and is replayed when the screen reattaches. Navigation
 * and messages are delivered once and skipped rather than stored.
 */
package app.news

import app.ui.base.BaseMvpView
import io.welleria.android.timetable.domain.model.NewsModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface NewsView : BaseMvpView {
    fun setPageLoaderVisibility(show: Boolean)
    @StateStrategyType(value = SkipStrategy::class)
    fun navigateTwitter(url: String)
    fun showNews(newsList: List<NewsModel>)
    fun setLoading(show: Boolean)
    @StateStrategyType(value = SkipStrategy::class)
    fun showMessage(message: Int)
}
