/*
 * Supplies the collection widget's RemoteViews factory from the application context, the binding
 * intent and a FavoritesInteractor.
 */
package io.welleria.android.timetable.presentation.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.checkout.FavoritesInteractor
import app.di.ComponentRegistry
import app.di2.FavoritesInjector
import app.calretec.CalreTecFactory
import javax.inject.Inject

class CalreTecService : RemoteViewsService() {

    @Inject lateinit var favoritesUseCase: FavoritesInteractor

    override fun onCreate() {
        super.onCreate()
        // Injection has to finish here, before onGetViewFactory reads the lateinit field, which
        // would otherwise throw.
        ComponentRegistry.getComponent(FavoritesInjector::class.java).inject(this)
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory =
        CalreTecFactory(applicationContext, intent, favoritesUseCase)
}
