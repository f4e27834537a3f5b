/*
 * Two kinds of methods share this contract: the two inject overloads fill the main activity and
 * the main presenter, and every other method takes no argument and hands out one root object for a
 * dependent component to bind. Several types are exposed under more than one name with no
 * qualifier, so a consumer may ask for either name.
 */
package app.di2;

import android.content.Context;
import android.content.res.Resources;

import app.analytics.TicketAnalyticsReporter;
import app.calretec.CalreTec;
import app.cashback.CashbackManager;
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
import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.repository.PushRepository;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import io.welleria.android.timetable.presentation.main.MainActivity;
import io.welleria.android.timetable.presentation.main.MainPresenter;

/**
 * What the feature components read from the root, and the injector of the main screen. Built by
 * AppComponent2 over the AppComponent; ComponentRegistry caches one instance.
 */
public interface AppDependencies {

    /**
     * Overloaded with the presenter method below; Java picks between them by the argument's
     * compile-time type.
     */
    void inject(MainActivity activity);

    void inject(MainPresenter presenter);

    Context context();

    Resources resources();

    PreferencesStore preferencesStore();

    DeviceInfo deviceInfo();

    TimetableApi timetableApi();

    AppSettingsRepository appSettingsRepository();

    CreatedOrdersStore createdOrdersStore();

    PersonalDataStore personalDataStore();

    DatabaseRepository databaseRepository();

    StationDictionaryRepository stationDictionaryRepository();

    /**
     * First of three names for TicketAnalyticsReporter, with analytics() and
     * ticketAnalyticsReporter().
     */
    TicketAnalyticsReporter analyticsReporter();

    TicketAnalyticsReporter analytics();

    TicketAnalyticsReporter ticketAnalyticsReporter();

    /**
     * StationsInteractor is also exposed as dateProvider().
     */
    StationsInteractor stationsUseCase();

    RegistrationRepository registrationRepository();

    CalreTec calreTec();

    ResourceProvider resourceProvider();

    AppSettingsInteractor routeUseCase();

    /**
     * CashbackManager is also exposed as cashbackProvider(); app.di3.CashbackManagerFactory builds
     * this type from CashbackDependenciesFactory.
     */
    CashbackManager cashbackManager();

    CashbackManager cashbackProvider();

    NewsRepository newsRepository();

    NewsUseCase newsUseCase();

    PushManager pushManager();

    FileLoggingHandler loggingRepository();

    PushRepository pushRepository();

    /**
     * DrawerScreenController is also exposed as drawerScreenController().
     */
    DrawerScreenController router();

    DrawerScreenController drawerScreenController();

    Repository permissionsHelper();

    /**
     * BenefitsUseCase is also exposed as paymentService().
     */
    BenefitsUseCase benefitsUseCase();

    StationsInteractor dateProvider();

    BenefitsUseCase paymentService();
}
