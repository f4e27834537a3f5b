/*
 * Declares what the root graph offers. inject(App) fills the App's members, and each accessor
 * returns one dependency that AppComponent2Impl forwards, sometimes under other names. builder()
 * hands back DaggerAppComponent's builder, which does the wiring.
 */
package app.di2;

import android.content.Context;
import android.content.res.Resources;

import app.analytics.TicketAnalyticsReporter;
import app.calretec.CalreTec;
import app.cashback.CashbackManager;
import app.checkout.AnnouncementUseCase;
import app.checkout.AppSettingsInteractor;
import app.checkout.BenefitsUseCase;
import app.checkout.NewsUseCase;
import app.checkout.PushManager;
import app.checkout.StationsInteractor;
import app.drawer.DrawerScreenController;
import app.error.TimetableApi;
import app.repository.AppSettingsRepository;
import app.repository.CreatedOrdersStore;
import app.repository.NewsRepository;
import app.repository.PersonalDataStore;
import app.repository.RegistrationRepository;
import app.repository.StationDictionaryRepository;
import app.share.Repository;
import app.share.ResourceProvider;
import app.storage.FileLoggingHandler;
import app.storage.PreferencesStore;
import dagger.android.DispatchingAndroidInjector;
import di.DaggerAppComponent;
import io.welleria.android.timetable.App;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.repository.PushRepository;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Root component of the process, built once by App. AppComponent2 wraps it as the AppDependencies
 * that the feature components take; every accessor here is one of the root's singletons.
 */
public interface AppComponent {

    static DaggerAppComponent.Builder builder() {
        return DaggerAppComponent.builder();
    }

    void inject(App app);

    Context context();

    Resources resources();

    PreferencesStore preferencesStore();

    DeviceInfo deviceInfo();

    TimetableApi timetableApi();

    /**
     * AppComponent2Impl serves this as appSettingsRepository and also passes it to each new
     * SettingsInteractor.
     */
    AppSettingsRepository settingsRepository();

    CreatedOrdersStore createdOrdersStore();

    PersonalDataStore personalDataStore();

    DatabaseRepository databaseRepository();

    StationDictionaryRepository stationDictionaryRepository();

    /**
     * Forwarded as both stationsUseCase and dateProvider.
     */
    StationsInteractor stationsUseCase();

    RegistrationRepository registrationRepository();

    /**
     * Forwarded as both benefitsUseCase and paymentService.
     */
    BenefitsUseCase benefitsUseCase();

    CalreTec calreTec();

    ResourceProvider resourceProvider();

    /**
     * Forwarded under three names: analyticsReporter, analytics and ticketAnalyticsReporter.
     */
    TicketAnalyticsReporter analyticsReporter();

    FileLoggingHandler loggingRepository();

    /**
     * Forwarded as cashbackManager and cashbackProvider, and passed into each new
     * SettingsInteractor.
     */
    CashbackManager cashbackManager();

    AnnouncementUseCase announcementUseCase();

    /**
     * Forwarded as routeUseCase and injected into MainPresenter as its main use case.
     */
    AppSettingsInteractor appSettingsInteractor();

    NewsRepository newsRepository();

    NewsUseCase newsUseCase();

    PushRepository pushRepository();

    PushManager pushManager();

    /**
     * Forwarded as router and drawerScreenController.
     */
    DrawerScreenController router();

    NavigatorHolder navigatorHolder();

    /**
     * Typed as Repository; MainActivity receives it as its permission helper.
     */
    Repository permissionsHelper();

    /**
     * Injected into MainActivity as its Android injector.
     */
    DispatchingAndroidInjector<Object> androidInjector();
}
