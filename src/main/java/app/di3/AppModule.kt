/*
 * Builds the created-orders store from preferences and the timetable API, and the four analytic
 * performers. The Firebase and Google performers take a context from the caller and the local one
 * needs nothing. The Yandex one is built from the application held by this module.
 */
package app.di3

import android.app.Application
import android.content.Context
import app.analytics.performers.FirebaseAnalyticPerformer
import app.analytics.performers.GoogleAnalyticPerformer
import app.analytics.performers.LocalAnalyticPerformer
import app.analytics.performers.YandexAnalyticPerformer
import app.error.TimetableApi
import app.repository.CreatedOrdersStore
import app.storage.PreferencesStore

class AppModule(private val application: Application) {

    fun provideSessionRepository(appPrefs: PreferencesStore, api: TimetableApi): CreatedOrdersStore {
        return CreatedOrdersStore(appPrefs, api)
    }

    fun provideFirebaseAnalyticPerformer(context: Context): FirebaseAnalyticPerformer {
        return FirebaseAnalyticPerformer(context)
    }

    fun provideGoogleAnalyticPerformer(context: Context): GoogleAnalyticPerformer {
        return GoogleAnalyticPerformer(context)
    }

    fun provideLocalAnalyticPerformer(): LocalAnalyticPerformer {
        return LocalAnalyticPerformer()
    }

    /**
     * Uses the application given to the constructor, so this provider needs no argument.
     */
    fun provideYandexAnalyticPerformer(): YandexAnalyticPerformer {
        return YandexAnalyticPerformer(application)
    }
}
