/*
 * Wires a SchedulePresenter with ten collaborators. Five come straight from AppDependencies on
 * each inject: stations use case, router, analytics, permissions helper and resources. One
 * SettingsInteractor is built fresh per call. The other four are memoized per component: the
 * travel schedule repository, the favorites interactor, placeholderUseCase in the advert use case
 * slot, and the NFC checker. The builder supplies default TravelModule, ScheduleModule,
 * FavoritesModule and PreferencesModule objects. initialize links pass-through providers over
 * AppDependencies into a graph of memoized repositories, which injectSchedulePresenter then reads.
 */
package app.di2;

import android.content.Context;

import app.advert.AdvertProvider;
import app.checkout.FavoritesInteractor;
import app.checkout.PlaceholderUseCase;
import app.checkout.SettingsInteractor;
import app.checkout.TravelScheduleRepository;
import app.di3.ContextRepositoryFactory;
import app.di3.DbRepositoryFactory;
import app.di3.FavoritesModule;
import app.di3.NetworkClientFactory;
import app.di3.PassengerInfoFactory;
import app.di3.PresenterProvider;
import app.di3.PreferencesModule;
import app.di3.ScheduleModule;
import app.di3.ScheduleServiceProvider;
import app.di3.ServiceFactory;
import app.di3.SyncRepositoryFactory;
import app.di3.TravelModule;
import app.error.TimetableApi;
import app.calretec.CalreTec;
import app.repository.AppSettingsRepository;
import app.repository.FavoritesRepository;
import app.repository.StationDictionaryRepository;
import app.repository.TrainCategoryRepository;
import app.repository.TrainCategoryRepository2;
import app.schedule.SchedulePresenterInjector;
import app.share.NfcStatusChecker;
import app.storage.PreferencesStore;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import io.welleria.android.timetable.presentation.schedule.SchedulePresenter;
import javax.inject.Provider;

/** Builds the injector for the schedule presenter. */
public final class ScheduleComponent {

	public static ScheduleComponentBuilder builder() {
		return new ScheduleComponentBuilder();
	}

	private static final class ScheduleComponentImpl implements  ScheduleInjector{
		private final ScheduleComponentImpl self = this;
		/**
		 * Provider fields are assigned once in initialize and read by the inject method. Those
		 * wrapped in DoubleCheck each hold one object for the life of this component.
		 */
		private Provider<Context> context;
		private Provider<AdvertProvider> advertProvider;
		private Provider<TimetableApi> timetableApi;
		private Provider<DatabaseRepository> databaseRepository;
		private Provider<PreferencesStore> preferencesStore;
		private Provider<TrainCategoryRepository> trainCategoryRepository;
		private Provider<AppSettingsRepository> appSettingsRepository;
		private Provider<StationDictionaryRepository> stationDictionaryRepository;
		private Provider<CalreTec> calreTec;
		private Provider<TravelScheduleRepository> travelScheduleRepository;
		private Provider<DeviceInfo> deviceInfo;
		private Provider<FavoritesRepository> favoritesRepository;
		private Provider<FavoritesInteractor> favoritesInteractor;
		private Provider<TrainCategoryRepository2> trainCategoryRepository2;
		private Provider<PlaceholderUseCase> placeholderUseCase;
		private Provider<NfcStatusChecker> nfcStatusChecker;
		private final AppDependencies appDependencies;

		/**
		 * appDependencies is stored so that the inject methods can read it. initialize only hands
		 * it to the nested providers.
		 */
		private ScheduleComponentImpl(TravelModule travelModuleParam, ScheduleModule scheduleModuleParam, FavoritesModule favoritesModuleParam, PreferencesModule preferencesModuleParam, AppDependencies appDependenciesParam) {

			this.appDependencies = appDependenciesParam;
			initialize(travelModuleParam, scheduleModuleParam, favoritesModuleParam, preferencesModuleParam, appDependenciesParam);
		}

		/**
		 * Order matters because factories receive the Provider fields as they stand at each line.
		 * context must precede advertProvider and nfcStatusChecker. timetableApi,
		 * databaseRepository and preferencesStore must precede the three repositories.
		 * calreTec must precede travelScheduleRepository and favoritesInteractor.
		 * trainCategoryRepository2 must precede placeholderUseCase.
		 */
		private void initialize(final TravelModule travelModuleParam, final ScheduleModule scheduleModuleParam, final FavoritesModule favoritesModuleParam, final PreferencesModule preferencesModuleParam, final AppDependencies appDependenciesParam){
			this.context = new ContextProvider(appDependenciesParam);
			// advertProvider is built only from the schedule module and context. It is not
			// injected directly; it serves as an input to the travel schedule repository.
			this.advertProvider = DoubleCheck.provider(NetworkClientFactory.create(scheduleModuleParam, context));
			this.timetableApi = new ApiProvider(appDependenciesParam);
			this.databaseRepository = new DatabaseRepositoryProvider(appDependenciesParam);
			this.preferencesStore = new PreferencesStoreProvider(appDependenciesParam);
			// trainCategoryRepository, favoritesRepository and trainCategoryRepository2 are each
			// handed the same three provider objects for API, database and preferences. Each of
			// the three is still a separate memoized object.
			this.trainCategoryRepository = DoubleCheck.provider(SyncRepositoryFactory.create(scheduleModuleParam, timetableApi, databaseRepository, preferencesStore));
			this.appSettingsRepository = new AppSettingsRepositoryProvider(appDependenciesParam);
			this.stationDictionaryRepository = new StationDictionaryRepositoryProvider(appDependenciesParam);
			// calreTec is not wrapped. The travel schedule repository and the favorites
			// interactor each get whatever appDependencies.calreTec() returns when they
			// call get().
			this.calreTec = new CalreTecProvider(appDependenciesParam);
			// Takes five providers. advertProvider and trainCategoryRepository are memoized, so
			// every get() through them returns their single instances. The result is injected as
			// the schedule use case.
			this.travelScheduleRepository = DoubleCheck.provider(PassengerInfoFactory.create(scheduleModuleParam, advertProvider, trainCategoryRepository, appSettingsRepository, stationDictionaryRepository, calreTec));
			// deviceInfo is passed only to favoritesRepository.
			this.deviceInfo = new DeviceInfoProvider(appDependenciesParam);
			this.favoritesRepository = DoubleCheck.provider(ScheduleServiceProvider.create(favoritesModuleParam, timetableApi, databaseRepository, preferencesStore, deviceInfo));
			// Combines the memoized favoritesRepository with the unwrapped calreTec provider.
			this.favoritesInteractor = DoubleCheck.provider(PresenterProvider.create(favoritesModuleParam, favoritesRepository, calreTec));
			// Built by a different factory, from the travel module, but with the same three
			// providers as trainCategoryRepository, so the two are distinct objects.
			this.trainCategoryRepository2 = DoubleCheck.provider(DbRepositoryFactory.create(travelModuleParam, timetableApi, databaseRepository, preferencesStore));
			// placeholderUseCase is the value injected as the advert use case.
			this.placeholderUseCase = DoubleCheck.provider(ServiceFactory.create(travelModuleParam, trainCategoryRepository2));
			// appSettingsRepository is the provider already given to travelScheduleRepository. The
			// NFC checker also reuses the context provider set on the first line.
			this.nfcStatusChecker = DoubleCheck.provider(ContextRepositoryFactory.create(preferencesModuleParam, context, appSettingsRepository));
		}

		/**
		 * Injects in a fixed order. If a lookup returns null, checkNotNullFromComponent throws
		 * NullPointerException and the fields set before it stay assigned. The first inject on a
		 * component creates the memoized objects it reads, and later injects reuse them.
		 */
		private SchedulePresenter injectSchedulePresenter(SchedulePresenter instance) {
			SchedulePresenterInjector.injectStationsUseCase(instance, Preconditions.checkNotNullFromComponent(appDependencies.stationsUseCase()));
			SchedulePresenterInjector.injectScheduleUseCase(instance, travelScheduleRepository.get());
			SchedulePresenterInjector.injectFavoritesInteractor(instance, favoritesInteractor.get());
			SchedulePresenterInjector.injectAdvertUseCase(instance, placeholderUseCase.get());
			// Unlike the memoized values, a new SettingsInteractor is made for each presenter.
			SchedulePresenterInjector.injectSettingsInteractor(instance, createScheduleHelper());
			SchedulePresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.router()));
			SchedulePresenterInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.analyticsReporter()));
			SchedulePresenterInjector.injectPermissionsHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.permissionsHelper()));
			// The same NFC checker instance goes to every presenter injected through this
			// component.
			SchedulePresenterInjector.injectNfcStatusChecker(instance, nfcStatusChecker.get());
			SchedulePresenterInjector.injectResources(instance, Preconditions.checkNotNullFromComponent(appDependencies.resources()));
			return instance;
		}

		/**
		 * Reads the app settings repository, cashback manager and context from AppDependencies at
		 * call time, without going through the providers set in initialize. Any null throws
		 * NullPointerException before the interactor is constructed.
		 */
		private SettingsInteractor createScheduleHelper() {
			return new SettingsInteractor(
			Preconditions.checkNotNullFromComponent(appDependencies.appSettingsRepository()),
			Preconditions.checkNotNullFromComponent(appDependencies.cashbackManager()),
			Preconditions.checkNotNullFromComponent(appDependencies.context()));
		}

		@Override
		public void inject(SchedulePresenter presenter) {
			injectSchedulePresenter(presenter);
		}

		/**
		 * Each nested provider below holds only the AppDependencies reference. get() repeats the
		 * lookup and throws NullPointerException on null, so nothing is cached unless a
		 * DoubleCheck wraps the provider.
		 */
		private static final class ContextProvider implements Provider<Context> {
			private final AppDependencies appDependencies;

			ContextProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public Context get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.context());
			}
		}

		private static final class ApiProvider implements Provider<TimetableApi> {
			private final AppDependencies appDependencies;

			ApiProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public TimetableApi get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.timetableApi());
			}
		}

		private static final class DatabaseRepositoryProvider implements Provider<DatabaseRepository> {
			private final AppDependencies appDependencies;

			DatabaseRepositoryProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public DatabaseRepository get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.databaseRepository());
			}
		}

		private static final class PreferencesStoreProvider implements Provider<PreferencesStore> {
			private final AppDependencies appDependencies;

			PreferencesStoreProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public PreferencesStore get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.preferencesStore());
			}
		}

		private static final class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
			private final AppDependencies appDependencies;

			AppSettingsRepositoryProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public AppSettingsRepository get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.appSettingsRepository());
			}
		}

		private static final class StationDictionaryRepositoryProvider implements Provider<StationDictionaryRepository> {
			private final AppDependencies appDependencies;

			StationDictionaryRepositoryProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public StationDictionaryRepository get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.stationDictionaryRepository());
			}
		}

		private static final class CalreTecProvider implements Provider<CalreTec> {
			private final AppDependencies appDependencies;

			CalreTecProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public CalreTec get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.calreTec());
			}
		}

		private static final class DeviceInfoProvider implements Provider<DeviceInfo> {
			private final AppDependencies appDependencies;

			DeviceInfoProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public DeviceInfo get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.deviceInfo());
			}
		}
	}

	public static final class ScheduleComponentBuilder {
		private TravelModule travelModule;

		private ScheduleModule scheduleModule;

		private FavoritesModule favoritesModule;

		private PreferencesModule preferencesModule;

		private AppDependencies appDependencies;

		private ScheduleComponentBuilder() {
		}

		/**
		 * Rejects null immediately. This setter is the only input the builder accepts, since the
		 * module fields have no setters.
		 */
		public ScheduleComponentBuilder appDependencies(AppDependencies appDependencies) {
			this.appDependencies = Preconditions.checkNotNull(appDependencies);
			return this;
		}

		public ScheduleInjector build() {

			// Each of the four modules defaults to a no-argument instance. A second build on the
			// same builder reuses them but produces a new component with its own memoized objects.
			if (this.travelModule == null) {
				this.travelModule = new TravelModule();
			}
			if (this.scheduleModule == null) {
				this.scheduleModule = new ScheduleModule();
			}
			if (this.favoritesModule == null) {
				this.favoritesModule = new FavoritesModule();
			}
			if (this.preferencesModule == null) {
				this.preferencesModule = new PreferencesModule();
			}
			// Throws IllegalStateException if appDependencies was never set.
			Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);

			return new ScheduleComponentImpl(this.travelModule, this.scheduleModule, this.favoritesModule, this.preferencesModule, this.appDependencies);
		}
	}
}
