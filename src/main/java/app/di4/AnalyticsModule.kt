/*
 * Supplies Dagger with one instance of each of the four analytics trackers and combines them,
 * together with DeviceInfo, into a single Analytics object. Context, Application and DeviceInfo
 * come from other modules in the graph. Every binding here is @Singleton, so all callers of
 * Analytics share the same tracker instances.
 */
package app.di4

import analytics.FirebaseTracker
import analytics.GoogleAnalyticsTracker
import analytics.LocalAnalyticsTracker
import analytics.YandexMetricaTracker
import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.lorririx.cashback.domain.DeviceInfo
import tracking.Analytics

/**
 * Аналитика
 */
@Module
class AnalyticsModule {
    @Provides
    @Singleton
    fun provideGoogleAnalyticPerformer(context: Context): GoogleAnalyticsTracker {
        return GoogleAnalyticsTracker(context)
    }

    @Provides
    @Singleton
    fun provideYandexAnalyticPerformer(app: Application): YandexMetricaTracker {
        return YandexMetricaTracker(app)
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalyticPerformer(context: Context): FirebaseTracker {
        return FirebaseTracker(context)
    }

    @Provides
    @Singleton
    fun provideLocalAnalyticPerformer(): LocalAnalyticsTracker {
        return LocalAnalyticsTracker()
    }

    /**
     * Each tracker is injected as its singleton, so events sent through Analytics reach the same
     * tracker objects that a direct injection of a tracker would get.
     */
    @Provides
    @Singleton
    fun provideAnalytics(
        googleAnalyticPerformer: GoogleAnalyticsTracker,
        yandexAnalyticPerformer: YandexMetricaTracker,
        firebaseAnalyticPerformer: FirebaseTracker,
        localAnalyticPerformer: LocalAnalyticsTracker,
        deviceInfo: DeviceInfo
    ): Analytics {
        return Analytics(
            googleAnalyticPerformer,
            yandexAnalyticPerformer,
            firebaseAnalyticPerformer,
            localAnalyticPerformer,
            deviceInfo
        )
    }
}
