/*
 * Builds an AppDependencies that forwards to a root AppComponent. The builder takes the root
 * through appModule, and build() checks that it was given before wrapping it in AppComponent2Impl.
 * Each accessor calls the matching root method and rejects a null result, and several return the
 * same root accessor's value under different names. The two inject methods fill MainActivity and
 * MainPresenter field by field from the root; the only object they create themselves is a
 * SettingsInteractor.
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
import app.checkout.SettingsInteractor;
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
import app.timetable.main.MainActivityMembersInjector;
import app.timetable.main.MainPresenterMembersInjector;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.repository.PushRepository;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import io.welleria.android.timetable.presentation.main.MainActivity;
import io.welleria.android.timetable.presentation.main.MainPresenter;

/** Builds the AppDependencies over the root AppComponent, which it takes as its only module. */
public final class AppComponent2 {

	/**
	 * Each call gives a fresh builder with no root set.
	 */
	public static AppComponent2Builder builder() {
		return new AppComponent2Builder();
	}

	/**
	 * Holds no instances of its own: every accessor and inject reads the root at call time, so
	 * the singletons stay the root's.
	 */
	private static final class AppComponent2Impl implements AppDependencies {
		/**
		 * The only state: set once in the constructor and the single source of every value handed
		 * out.
		 */
		private final AppComponent appComponent;

		/**
		 * Private, so instances come only from AppComponent2Builder.build.
		 */
		private AppComponent2Impl(AppComponent appComponentParam) {
			this.appComponent = appComponentParam;
		}

		/**
		 * Fields are set in call order. If a root accessor returns null, checkNotNullFromComponent
		 * throws a NullPointerException and the activity is left with only the earlier fields set.
		 */
		private MainActivity injectMainActivity(MainActivity instance) {
			// The dispatching injector goes in first, so a null here throws before the permission
			// helper is read.
			MainActivityMembersInjector.injectAndroidInjector(instance, Preconditions.checkNotNullFromComponent(appComponent.androidInjector()));
			// The root's permissionsHelper, typed as Repository, becomes the activity's permission
			// helper.
			MainActivityMembersInjector.injectPermissionHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.permissionsHelper()));
			return instance;
		}

		/**
		 * SettingsInteractor has no binding of its own; a new one is made for each presenter from
		 * the root's settings repository, cash-back manager and context.
		 */
		private MainPresenter injectMainPresenter(MainPresenter instance) {
			// The same partial-failure rule as for the activity applies: a null from any accessor
			// stops the sequence, so earlier fields stay set and later ones stay untouched.
			MainPresenterMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appComponent.router()));
			MainPresenterMembersInjector.injectResources(instance, Preconditions.checkNotNullFromComponent(appComponent.resources()));
			// appSettingsInteractor is injected as the presenter's main use case.
			MainPresenterMembersInjector.injectMainUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.appSettingsInteractor()));
			// The constructor's arguments are checked left to right, so a null settings repository
			// throws before the cash-back manager or the context is read.
			MainPresenterMembersInjector.injectSettingsUseCase(instance, new SettingsInteractor(
					Preconditions.checkNotNullFromComponent(appComponent.settingsRepository()),
					Preconditions.checkNotNullFromComponent(appComponent.cashbackManager()),
					Preconditions.checkNotNullFromComponent(appComponent.context())));
			MainPresenterMembersInjector.injectNavigatorHolder(instance, Preconditions.checkNotNullFromComponent(appComponent.navigatorHolder()));
			MainPresenterMembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.deviceInfo()));
			MainPresenterMembersInjector.injectAnnouncementUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.announcementUseCase()));
			MainPresenterMembersInjector.injectNewsUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.newsUseCase()));
			MainPresenterMembersInjector.injectPushUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.pushManager()));
			MainPresenterMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.analyticsReporter()));
			// The last field set; it is reached only when every earlier root accessor returned
			// non-null.
			MainPresenterMembersInjector.injectLoggingRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.loggingRepository()));
			return instance;
		}

		@Override
		public void inject(MainActivity activity) {
			// The activity's fields are filled in place, and the returned instance is dropped.
			injectMainActivity(activity);
		}

		@Override
		public void inject(MainPresenter presenter) {
			// Repeated calls are not guarded against: injecting the same presenter twice
			// overwrites its fields and gives it a second new SettingsInteractor.
			injectMainPresenter(presenter);
		}

		@Override
		public Context context() {
			// Each accessor below throws a NullPointerException instead of returning null, because
			// checkNotNullFromComponent rejects null root results.
			return Preconditions.checkNotNullFromComponent(appComponent.context());
		}

		@Override
		public Resources resources() {
			return Preconditions.checkNotNullFromComponent(appComponent.resources());
		}

		@Override
		public PreferencesStore preferencesStore() {
			return Preconditions.checkNotNullFromComponent(appComponent.preferencesStore());
		}

		@Override
		public DeviceInfo deviceInfo() {
			return Preconditions.checkNotNullFromComponent(appComponent.deviceInfo());
		}

		@Override
		public TimetableApi timetableApi() {
			return Preconditions.checkNotNullFromComponent(appComponent.timetableApi());
		}

		@Override
		public AppSettingsRepository appSettingsRepository() {
			// Exposed here as appSettingsRepository, while the root calls it settingsRepository.
			return Preconditions.checkNotNullFromComponent(appComponent.settingsRepository());
		}

		@Override
		public CreatedOrdersStore createdOrdersStore() {
			return Preconditions.checkNotNullFromComponent(appComponent.createdOrdersStore());
		}

		@Override
		public PersonalDataStore personalDataStore() {
			return Preconditions.checkNotNullFromComponent(appComponent.personalDataStore());
		}

		@Override
		public DatabaseRepository databaseRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.databaseRepository());
		}

		@Override
		public StationDictionaryRepository stationDictionaryRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.stationDictionaryRepository());
		}

		@Override
		public TicketAnalyticsReporter analyticsReporter() {
			return Preconditions.checkNotNullFromComponent(appComponent.analyticsReporter());
		}

		@Override
		public CashbackManager cashbackManager() {
			return Preconditions.checkNotNullFromComponent(appComponent.cashbackManager());
		}

		@Override
		public NewsRepository newsRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.newsRepository());
		}

		@Override
		public NewsUseCase newsUseCase() {
			return Preconditions.checkNotNullFromComponent(appComponent.newsUseCase());
		}

		@Override
		public PushManager pushManager() {
			return Preconditions.checkNotNullFromComponent(appComponent.pushManager());
		}

		@Override
		public FileLoggingHandler loggingRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.loggingRepository());
		}

		@Override
		public PushRepository pushRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.pushRepository());
		}

		@Override
		public DrawerScreenController router() {
			return Preconditions.checkNotNullFromComponent(appComponent.router());
		}

		@Override
		public TicketAnalyticsReporter analytics() {
			// analytics, ticketAnalyticsReporter and analyticsReporter all return whatever the
			// root's analyticsReporter() gives.
			return Preconditions.checkNotNullFromComponent(appComponent.analyticsReporter());
		}

		@Override
		public TicketAnalyticsReporter ticketAnalyticsReporter() {
			return Preconditions.checkNotNullFromComponent(appComponent.analyticsReporter());
		}

		@Override
		public StationsInteractor stationsUseCase() {
			return Preconditions.checkNotNullFromComponent(appComponent.stationsUseCase());
		}

		@Override
		public RegistrationRepository registrationRepository() {
			return Preconditions.checkNotNullFromComponent(appComponent.registrationRepository());
		}

		@Override
		public CalreTec calreTec() {
			return Preconditions.checkNotNullFromComponent(appComponent.calreTec());
		}

		@Override
		public ResourceProvider resourceProvider() {
			return Preconditions.checkNotNullFromComponent(appComponent.resourceProvider());
		}

		@Override
		public AppSettingsInteractor routeUseCase() {
			// Forwards the root's appSettingsInteractor under the name routeUseCase.
			return Preconditions.checkNotNullFromComponent(appComponent.appSettingsInteractor());
		}

		@Override
		public CashbackManager cashbackProvider() {
			// Reads the same root accessor as cashbackManager().
			return Preconditions.checkNotNullFromComponent(appComponent.cashbackManager());
		}

		@Override
		public DrawerScreenController drawerScreenController() {
			// Reads the same root accessor as router().
			return Preconditions.checkNotNullFromComponent(appComponent.router());
		}

		@Override
		public Repository permissionsHelper() {
			// Typed as Repository; injectMainActivity passes the same root value to MainActivity.
			return Preconditions.checkNotNullFromComponent(appComponent.permissionsHelper());
		}

		@Override
		public BenefitsUseCase benefitsUseCase() {
			return Preconditions.checkNotNullFromComponent(appComponent.benefitsUseCase());
		}

		/** The station look-ups that the date and buy-ticket presenters read. */
		@Override
		public StationsInteractor dateProvider() {
			// Reads the same root accessor as stationsUseCase().
			return Preconditions.checkNotNullFromComponent(appComponent.stationsUseCase());
		}

		/** The benefits use case that the buy-ticket presenter reads. */
		@Override
		public BenefitsUseCase paymentService() {
			// Reads the same root accessor as benefitsUseCase().
			return Preconditions.checkNotNullFromComponent(appComponent.benefitsUseCase());
		}
	}

	/**
	 * appModule must be called before build. A later appModule call replaces the stored root, and
	 * each build makes a new AppComponent2Impl over the current one.
	 */
	public static final class AppComponent2Builder {

		/**
		 * Stays null until appModule is called.
		 */
		private AppComponent appComponent;

		private AppComponent2Builder() {
		}

		/**
		 * Takes the root component as its module.
		 */
		public AppComponent2Builder appModule(AppComponent appComponent) {
			// A null root is rejected here with a NullPointerException, so build only ever finds
			// the root missing when appModule was never called.
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		public AppDependencies build() {
			// Throws IllegalStateException when appModule was never called.
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			// Two builds over the same root forward to the same root object.
			return new AppComponent2Impl(this.appComponent);
		}
	}
}
