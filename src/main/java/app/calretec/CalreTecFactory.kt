package app.calretec

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.checkout.FavoritesInteractor
import app.share.formatDateTime
import io.welleria.android.timetable.R
import io.welleria.android.timetable.domain.model.Favorites
import timber.log.Timber

/**
 * Rows of the favourites widget: one per saved route with its next departures. A tap on the row
 * opens the schedule of the route (FAVORITE_ITEM with FAVORITE_DIRECTION); the switch button turns
 * the route's direction (SWITCH_FAVORITES). CalreTec reads these extras from the click broadcast.
 */
class CalreTecFactory(
    private val context: Context,
    private val intent: Intent,
    private val favoritesUseCase: FavoritesInteractor
) : RemoteViewsService.RemoteViewsFactory {

    private var items: List<Favorites> = emptyList()

    override fun onCreate() = Unit

    override fun onDataSetChanged() {
        // Runs on a binder thread, where blocking for the cached favourites is allowed.
        items = try {
            favoritesUseCase.loadFromCache().blockingGet().orNull.orEmpty()
        } catch (e: Exception) {
            Timber.tag("CalreTec").e(e, "Failed loading widget favorites")
            emptyList()
        }
    }

    override fun onDestroy() {
        items = emptyList()
    }

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews {
        val favorite = items[position]
        val forward = favorite.isForwardDirection
        val from = if (forward) favorite.fromStation else favorite.toStation
        val to = if (forward) favorite.toStation else favorite.fromStation
        val times = favoritesUseCase.stationTimesInFuture(
            if (forward) favorite.forwardTimes ?: favorite.stationFromTimes
            else favorite.backwardTimes ?: favorite.stationToTimes
        )
        val timesText = if (times.isEmpty()) context.getString(R.string.favoriteTodayNoTrains)
        else times.take(MAX_TIMES).mapNotNull { formatDateTime(it.time, "HH:mm") }.joinToString("  ")
        return RemoteViews(context.packageName, R.layout.widget_favorites_item).apply {
            setTextViewText(R.id.widgetRouteText, "${from?.name.orEmpty()} — ${to?.name.orEmpty()}")
            setTextViewText(R.id.widgetTimesText, timesText)
            setOnClickFillInIntent(R.id.widgetItemRoot, Intent().apply {
                putExtra("FAVORITE_ITEM", favorite)
                putExtra("FAVORITE_DIRECTION", forward)
            })
            setOnClickFillInIntent(R.id.widgetSwitchBtn, Intent().apply {
                putExtra("SWITCH_FAVORITES", favorite)
            })
        }
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = items[position].favoriteId

    override fun hasStableIds(): Boolean = true

    companion object {
        private const val MAX_TIMES = 4
    }
}
