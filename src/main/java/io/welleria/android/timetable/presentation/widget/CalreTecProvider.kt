/*
 * Hands every app widget lifecycle broadcast to a CalreTec controller taken from the
 * FavoritesInjector component. The first added widget, each update request, the last removal and
 * each raw broadcast each map to one controller call. The controller is looked up on every
 * callback rather than kept in a field.
 */
package io.welleria.android.timetable.presentation.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.di.ComponentRegistry
import app.di2.FavoritesInjector
import app.calretec.CalreTec

class CalreTecProvider : AppWidgetProvider() {

    private fun controller(): CalreTec = ComponentRegistry.getComponent(FavoritesInjector::class.java).widgetUpdater()

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // super.onReceive dispatches widget actions to onEnabled, onUpdate or onDisabled first, so
        // the controller gets the raw intent after the matching hook has already called it.
        controller().onReceive(intent)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        controller().onFirstWidgetAdded()
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        controller().onSyncRequested()
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        controller().onLastWidgetRemoved()
    }
}
