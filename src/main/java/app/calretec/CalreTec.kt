/*
 * Drives the favorites home-screen widget. Provider callbacks arrive through onFirstWidgetAdded,
 * onReceive, onSyncRequested and onLastWidgetRemoved, and sendEvent pushes WidgetEvents into a
 * subject whose subscriber either refreshes favorites through the FavoritesInteractor or only
 * redraws. A redraw builds fresh RemoteViews for each widget id, connects the list to
 * CalreTecService and a shared click template, then reports that the list data changed. Clicks
 * come back as broadcasts whose extras either open MainActivity on a schedule or toggle a
 * favorite, and a repeating alarm runs between the first-widget and last-widget callbacks.
 */
package app.calretec

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.RemoteViews
import app.di.ComponentRegistry
import app.di2.FavoritesInjector
import app.checkout.FavoritesInteractor
import app.share.routeStationPair
import io.welleria.android.timetable.R
import io.welleria.android.timetable.domain.model.Favorites
import io.welleria.android.timetable.presentation.main.MainActivity
import io.welleria.android.timetable.presentation.widget.CalreTecProvider
import io.welleria.android.timetable.presentation.widget.CalreTecService
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class CalreTec(private val context: Context) {

    /**
     * These start as empty disposables so that requestUpdate, subscribeToUpdates and
     * onLastWidgetRemoved can call dispose() on them before any subscription has been made.
     */
    private var syncDisposable: Disposable = Disposables.empty()
    private var eventDisposable: Disposable = Disposables.empty()
    private var switchDisposable: Disposable = Disposables.empty()

    /**
     * A PublishSubject does not replay, so an event sent while no subscription is active (before
     * subscribing, or after the last widget is removed) is lost.
     */
    private val events: PublishSubject<WidgetEvent> = PublishSubject.create()

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds this
     * object.
     */
    private val handler = Handler()

    /**
     * Subscribes only when this provider already has widget ids; otherwise the subscription waits
     * for onFirstWidgetAdded.
     */
    init {
        val isWidgetAdded = getWidgetIds().isNotEmpty()
        if (isWidgetAdded) {
            subscribeToUpdates()
        }
    }

    companion object

    private fun requestUpdate() {
        // The previous syncDisposable gets dispose() before it is overwritten, so at most one sync is
        // held at a time.
        syncDisposable.dispose()
        // doOnSubscribe redraws at once with the data already present, and the success callback
        // redraws again once the refresh ends. An error is only logged, so the widgets keep the
        // first drawing.
        syncDisposable = favoritesUseCase()
                .refreshFavorites()
                .doOnSubscribe { updateWidgets() }
                .subscribe(
                        { updateWidgets() },
                        { error ->
                            val TAG = "CalreTec"
                            Timber.tag(TAG).e(error, "Failed syncing widgets")
                        }
                )
    }

    private fun updateWidgets() {
        val TAG = "CalreTec"
        Timber.tag(TAG).d("Update widgets")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = getWidgetIds()
        // An empty id array means no work. Each widget gets its own RemoteViews because the
        // adapter intent carries that widget's id.
        for (widgetId in widgetIds) {
            val remoteView = RemoteViews(context.packageName, R.layout.widget_favorites)
            bindRemoteAdapter(remoteView, widgetId)
            bindClickTemplate(remoteView)
            appWidgetManager.updateAppWidget(widgetId, remoteView)
            // Posted to the handler's looper rather than called inline, so the list's data reload
            // is requested apart from the updateAppWidget call above.
            handler.post { notifyDataChanged(appWidgetManager, widgetId) }
        }
    }

    @Suppress("DEPRECATION")
    private fun notifyDataChanged(appWidgetManager: AppWidgetManager, widgetId: Int) {
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.favoritesListView)
    }

    /**
     * Only ids bound to CalreTecProvider count, and an empty array means no widget is placed.
     */
    private fun getWidgetIds(): IntArray {
        val manager = AppWidgetManager.getInstance(context)
        val provider = CalreTecProvider::class.java
        return manager.getAppWidgetIds(ComponentName(context, provider))
    }

    private fun favoritesUseCase(): FavoritesInteractor {
        return ComponentRegistry
                .getComponent(FavoritesInjector::class.java)
                .favoritesInteractor()
    }

    private fun launchSchedule(favorite: Favorites, isForwardDirection: Boolean) {
        val TAG = "CalreTec"
        Timber.tag(TAG).d("On widget favorite item click")
        val bundle = Bundle()
        val (depStation, destStation) = routeStationPair(favorite, isForwardDirection)
        bundle.putString("FIRST_SCREEN", "SPECIFIC_SCHEDULE_KEY")
        bundle.putSerializable("DEP_STATION_KEY", depStation)
        bundle.putSerializable("DEST_STATION_KEY", destStation)
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtras(bundle)
            // NEW_TASK is needed to start an activity from a non-Activity context, and CLEAR_TASK
            // drops any existing task so MainActivity opens on this schedule.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        context.startActivity(intent)
    }

    private fun switchFavorites(favorite: Favorites) {
        val TAG = "CalreTec"
        Timber.tag(TAG).d("On widget switch btn click")
        // On success it sends SWITCH, which the event subscription turns into a plain redraw with
        // no refresh.
        switchDisposable = favoritesUseCase()
                .toggleFavorite(favorite)
                .subscribe(
                        { sendEvent(WidgetEvent.SWITCH) },
                        { error ->
                            Timber.tag(TAG).e(error, "Failed switching widgets")
                        }
                )
    }

    private fun handleWidgetClick(intent: Intent) {
        val TAG = "CalreTec"
        Timber.tag(TAG).d("On widget click")
        // SWITCH_FAVORITES is checked first, so when an intent carries both item extras, the
        // switch one is used.
        val favoriteItem = when {
            intent.hasExtra("SWITCH_FAVORITES") -> {
                intent.getSerializableExtra("SWITCH_FAVORITES") as Favorites?
            }
            intent.hasExtra("FAVORITE_ITEM") -> {
                intent.getSerializableExtra("FAVORITE_ITEM") as Favorites?
            }
            else -> null
        }
        // Null stands for "no direction extra", and that case selects the toggle path below.
        val isForwardDirection = if (intent.hasExtra("FAVORITE_DIRECTION")) {
            intent.getBooleanExtra("FAVORITE_DIRECTION", true)
        } else {
            null
        }
        // For example, FAVORITE_ITEM with FAVORITE_DIRECTION=false opens the schedule with
        // isForwardDirection false, while SWITCH_FAVORITES alone toggles the favorite. With no
        // item extra, nothing happens.
        if (favoriteItem != null) {
            when {
                isForwardDirection != null -> {
                    launchSchedule(favoriteItem, isForwardDirection)
                }
                else -> {
                    switchFavorites(favoriteItem)
                }
            }
        }
    }

    private fun bindRemoteAdapter(remoteViews: RemoteViews, widgetId: Int) {
        val intent = Intent(context, CalreTecService::class.java)
                .apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                    // Intent equality ignores extras, so writing the whole intent, widget id
                    // included, into the data URI keeps each widget's adapter intent distinct.
                    data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
                }
        with(remoteViews) {
            // The host shows noDataView whenever the adapter reports no items.
            setEmptyView(R.id.favoritesListView, R.id.noDataView)
            setRemoteAdapter(R.id.favoritesListView, intent)
        }
    }

    private fun bindClickTemplate(remoteViews: RemoteViews) {
        val clickIntent = Intent(context, CalreTecProvider::class.java)
                .apply { action = "io.welleria.android.timetable.widget.click" }
        // This must be mutable: list items supply fill-in intents whose extras are merged into
        // this template, and that is how handleWidgetClick receives its extras.
        val clickPI = PendingIntent.getBroadcast(
                context,
                0,
                clickIntent,
                PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setPendingIntentTemplate(R.id.favoritesListView, clickPI)
    }

    private fun startWidgetAlarm() {
        val provider = CalreTecProvider::class.java
        val TAG = "CalreTec"
        Timber.tag(TAG).d("Start widget alarm")
        val intent = Intent(context, provider)
                .apply { action = "PERIODIC_UPDATE_ALL_WIDGETS" }
        val pi = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        )
        val alarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC fires by wall-clock time without waking the device. The first fire is now, and the
        // interval is 15 minutes / 15 = 60,000 ms.
        alarmService.setRepeating(
                AlarmManager.RTC,
                System.currentTimeMillis(),
                AlarmManager.INTERVAL_FIFTEEN_MINUTES / 15,
                pi
        )
    }

    private fun stopWidgetAlarm() {
        val TAG = "CalreTec"
        Timber.tag(TAG).d("Stop widget alarm")
        val intent = Intent(
                context,
                CalreTecProvider::class.java
        ).apply { action = "PERIODIC_UPDATE_ALL_WIDGETS" }
        // Same component, action and request code 0 as in startWidgetAlarm, so this PendingIntent
        // matches the scheduled one and cancel removes it.
        val pi = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        )
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pi)
    }

    private fun subscribeToUpdates() {
        // Disposing first keeps a single subscription even when both init and onFirstWidgetAdded
        // subscribe.
        eventDisposable.dispose()
        eventDisposable = events
                .subscribe {
                    val TAG = "CalreTec"
                    Timber.tag(TAG).d("Widget event received: %s", it.name)
                    // ADD refreshes favorites and then redraws. REMOVE, SWITCH and ALL_UPDATE only
                    // redraw from the current data.
                    if (it == WidgetEvent.ADD) requestUpdate() else updateWidgets()
                }
    }

    fun sendEvent(event: WidgetEvent) {
        val TAG = "CalreTec"
        Timber.tag(TAG).d("On update widget next")
        events.onNext(event)
    }

    fun onFirstWidgetAdded() {
        val TAG = "CalreTec"
        Timber.tag(TAG).d("On add first widget")
        subscribeToUpdates()
        startWidgetAlarm()
    }

    fun onReceive(intent: Intent) {
        val TAG = "CalreTec"
        Timber.tag(TAG).d("On widget receive %s", intent.action)
        // Any other action is ignored.
        when (intent.action) {
            "io.welleria.android.timetable.widget.click" -> {
                handleWidgetClick(intent)
            }
            "PERIODIC_UPDATE_ALL_WIDGETS" -> {
                updateWidgets()
            }
        }
    }

    fun onLastWidgetRemoved() {
        val TAG = "CalreTec"
        Timber.tag(TAG).d("On remove last widget")
        // After this, sent events are lost until onFirstWidgetAdded subscribes again.
        syncDisposable.dispose()
        eventDisposable.dispose()
        switchDisposable.dispose()
        stopWidgetAlarm()
    }

    fun onSyncRequested() {
        requestUpdate()
    }
}
