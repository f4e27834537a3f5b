/*
 * Wires a ticket list presenter and a ticket page presenter from one AppDependencies instance and
 * four modules that the builder defaults. initialize links pass-through providers into memoized
 * objects. An order repository and a ticket repository feed the ticket loader, and the ticket
 * repository alone feeds the activation use case. App settings feed both a settings use case and
 * an NFC checker. The list presenter takes router, analytics and the settings use case. The page
 * presenter takes the loader, activation use case, NFC checker, a fresh SettingsInteractor,
 * router, analytics and permissions helper.
 */
package app.di2;

import android.content.Context;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.SettingsInteractor;
import app.checkout.SettingsUseCase;
import app.checkout.TicketActivationInteractor;
import app.checkout.TicketLoader;
import app.di3.ContextRepositoryFactory;
import app.di3.CourseProvider;
import app.di3.ExamProvider;
import app.di3.ListPresenterProvider;
import app.di3.LocalStoreFactory;
import app.di3.MyTicketsModule;
import app.di3.PreferencesModule;
import app.di3.SettingsModule;
import app.di3.TicketActivateModule;
import app.di3.UseCaseFactory2;
import app.error.TimetableApi;
import app.order.model.MyTicketsPresenterInjector;
import app.repository.AppSettingsRepository;
import app.repository.CreatedOrdersStore;
import app.repository.OrderRepository;
import app.repository.StationDictionaryRepository;
import app.repository.TicketRepository;
import app.share.NfcStatusChecker;
import app.storage.PreferencesStore;
import express.returntickets.TicketPagePresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import io.welleria.android.timetable.presentation.mytickets.MyTicketsPresenter;
import io.welleria.android.timetable.presentation.mytickets.item.TicketPagePresenter;
import javax.inject.Provider;

/** Builds the injector for the ticket list and ticket page presenters. */
public final class TicketsComponent {

	public static TicketsComponentBuilder builder() {
		return new TicketsComponentBuilder();
	}

	private static final class TicketsComponentImpl implements  TicketsInjector{
		private final TicketsComponentImpl self = this;
		/**
		 * The Provider fields below are assigned in initialize in dependency order, not in
		 * declaration order.
		 */
		private Provider<PreferencesStore> preferencesStore;
		private Provider<TimetableApi> timetableApi;
		private Provider<DatabaseRepository> databaseRepository;
		private Provider<OrderRepository> orderRepository;
		private Provider<StationDictionaryRepository> stationDictionaryRepository;
		private Provider<TicketRepository> ticketRepository;
		private Provider<CreatedOrdersStore> createdOrdersStore;
		private Provider<TicketAnalyticsReporter> ticketAnalyticsReporter;
		private Provider<TicketLoader> ticketLoader;
		private Provider<TicketActivationInteractor> ticketActivateUseCase;
		private Provider<AppSettingsRepository> appSettingsRepository;
		private Provider<SettingsUseCase> settingsUseCase;
		private Provider<Context> context;
		private Provider<NfcStatusChecker> nfcStatusChecker;
		private final AppDependencies appDependencies;

		private TicketsComponentImpl(MyTicketsModule myTicketsModuleParam, TicketActivateModule ticketActivateModuleParam, SettingsModule settingsModuleParam, PreferencesModule preferencesModuleParam, AppDependencies appDependenciesParam) {

			// Kept for lookups made on each inject call, such as router, analytics and
			// permissionsHelper. Those values are read when needed and never cached here.
			this.appDependencies = appDependenciesParam;
			initialize(myTicketsModuleParam, ticketActivateModuleParam, settingsModuleParam, preferencesModuleParam, appDependenciesParam);
		}

		// Scoped bindings are wrapped in DoubleCheck so each is created once per component.
		private void initialize(final MyTicketsModule myTicketsModuleParam, final TicketActivateModule ticketActivateModuleParam, final SettingsModule settingsModuleParam, final PreferencesModule preferencesModuleParam, final AppDependencies appDependenciesParam){
			// Set first because both settingsUseCase and, at the end, nfcStatusChecker are built
			// from it.
			this.appSettingsRepository = new AppSettingsRepositoryProvider(appDependenciesParam);
			// settingsUseCase is memoized and goes only to MyTicketsPresenter. The ticket page
			// presenter gets a new SettingsInteractor on each inject instead.
			this.settingsUseCase = DoubleCheck.provider(LocalStoreFactory.create(settingsModuleParam, appSettingsRepository));
			this.timetableApi = new TimetableApiProvider(appDependenciesParam);
			this.preferencesStore = new PreferencesStoreProvider(appDependenciesParam);
			this.databaseRepository = new DatabaseRepositoryProvider(appDependenciesParam);
			// The three pass-through providers above must be set before this line and the ticket
			// repository line, because both factories take the Provider objects as they stand. The
			// order repository is read only by the ticket loader.
			this.orderRepository = DoubleCheck.provider(ExamProvider.create(myTicketsModuleParam, timetableApi, preferencesStore, databaseRepository));
			this.stationDictionaryRepository = new StationDictionaryRepositoryProvider(appDependenciesParam);
			// One ticketRepository exists per component, and the ticket loader and the activation
			// use case both receive this same memoized provider. QRScannerComponent builds its
			// own, separate repository instance.
			this.ticketRepository = DoubleCheck.provider(CourseProvider.create(ticketActivateModuleParam, timetableApi, preferencesStore));
			// createdOrdersStore and ticketAnalyticsReporter exist only to feed the ticket loader
			// below.
			this.createdOrdersStore = new TicketStoreProvider(appDependenciesParam) ;
			this.ticketAnalyticsReporter = new TicketAnalyticsReporterProvider(appDependenciesParam) ;
			// The ticket loader needs five providers. Any of orderRepository,
			// stationDictionaryRepository, ticketRepository, createdOrdersStore or
			// ticketAnalyticsReporter left unassigned here would reach the factory as null.
			this.ticketLoader = DoubleCheck.provider(UseCaseFactory2.create(myTicketsModuleParam, orderRepository, stationDictionaryRepository, ticketRepository, createdOrdersStore, ticketAnalyticsReporter));
			// Built from the ticket repository alone and memoized, so every TicketPagePresenter
			// from this component gets the same activation use case.
			this.ticketActivateUseCase = DoubleCheck.provider(ListPresenterProvider.create(ticketActivateModuleParam, ticketRepository));
			this.context = new ContextProvider(appDependenciesParam);
			// context has no other user in this graph. Moving the NFC line above the context line
			// would hand the factory null.
			this.nfcStatusChecker = DoubleCheck.provider(ContextRepositoryFactory.create(preferencesModuleParam, context, appSettingsRepository));
		}

		/**
		 * Among the memoized objects, only settingsUseCase is read here. ticketLoader,
		 * ticketActivateUseCase and nfcStatusChecker are first created by the first ticket page
		 * inject.
		 */
		private MyTicketsPresenter injectMyTicketsPresenter(MyTicketsPresenter instance) {
			MyTicketsPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.router()));
			MyTicketsPresenterInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.analyticsReporter()));
			MyTicketsPresenterInjector.injectSettingsUseCase(instance, settingsUseCase.get());
			return instance;
		}

		/**
		 * A null from router(), analyticsReporter() or permissionsHelper() throws
		 * NullPointerException after the loader and the activation use case are already created
		 * and set.
		 */
		private TicketPagePresenter injectTicketPagePresenter(TicketPagePresenter instance) {
			TicketPagePresenterInjector.injectTicketsUseCase(instance, ticketLoader.get());
			TicketPagePresenterInjector.injectTicketActivateUseCase(instance, ticketActivateUseCase.get());
			TicketPagePresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.router()));
			TicketPagePresenterInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.analyticsReporter()));
			TicketPagePresenterInjector.injectPermissionsHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.permissionsHelper()));
			// createTicketHelper runs on each inject, so each page presenter gets its own
			// SettingsInteractor built from current AppDependencies values.
			TicketPagePresenterInjector.injectSettingsInteractor(instance, createTicketHelper());
			TicketPagePresenterInjector.injectNfcStatusChecker(instance, nfcStatusChecker.get());
			return instance;
		}

		/**
		 * Builds a new SettingsInteractor without the providers from initialize, reading
		 * appSettingsRepository(), cashbackManager() and context() directly. Any null throws
		 * NullPointerException.
		 */
		private SettingsInteractor createTicketHelper() {
			return new SettingsInteractor(
			Preconditions.checkNotNullFromComponent(appDependencies.appSettingsRepository()),
			Preconditions.checkNotNullFromComponent(appDependencies.cashbackManager()),
			Preconditions.checkNotNullFromComponent(appDependencies.context()));

		}

		/**
		 * Two inject overloads, and Java selects one by the argument's static type.
		 */
		@Override
		public void inject(TicketPagePresenter presenter) {
			injectTicketPagePresenter(presenter);
		}

		@Override
		public void inject(MyTicketsPresenter presenter) {
			injectMyTicketsPresenter(presenter);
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

		private static final class TimetableApiProvider implements Provider<TimetableApi> {
			private final AppDependencies appDependencies;

			TimetableApiProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public TimetableApi get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.timetableApi());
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

		private static final class TicketStoreProvider implements Provider<CreatedOrdersStore> {
			private final AppDependencies appDependencies;

			TicketStoreProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public CreatedOrdersStore get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.createdOrdersStore());
			}
		}

		/**
		 * Supplies a TicketAnalyticsReporter by calling analyticsReporter(), the same lookup the
		 * presenters use for their analytics field.
		 */
		private static final class TicketAnalyticsReporterProvider implements Provider<TicketAnalyticsReporter> {
			private final AppDependencies appDependencies;

			TicketAnalyticsReporterProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public TicketAnalyticsReporter get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.analyticsReporter());
			}
		}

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
	}

	public static final class TicketsComponentBuilder {
		private MyTicketsModule myTicketsModule;

		private TicketActivateModule ticketActivateModule;

		private SettingsModule settingsModule;

		private PreferencesModule preferencesModule;

		private AppDependencies appDependencies;

		private TicketsComponentBuilder() {
		}

		public TicketsComponentBuilder appDependencies(AppDependencies appDependencies) {
			this.appDependencies = Preconditions.checkNotNull(appDependencies);
			return this;
		}

		public TicketsInjector build() {

			// None of the four modules can be set from outside, so each is made here with a
			// no-argument constructor on the first build. Later builds on this builder reuse them,
			// and each build yields a component with fresh memoized objects.
			if (this.myTicketsModule == null) {
				this.myTicketsModule = new MyTicketsModule();
			}
			if (this.ticketActivateModule == null) {
				this.ticketActivateModule = new TicketActivateModule();
			}
			if (this.settingsModule == null) {
				this.settingsModule = new SettingsModule();
			}
			if (this.preferencesModule == null) {
				this.preferencesModule = new PreferencesModule();
			}
			// Throws IllegalStateException when appDependencies(...) was never called.
			Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);

			return new TicketsComponentImpl(this.myTicketsModule, this.ticketActivateModule, this.settingsModule, this.preferencesModule, this.appDependencies);
		}
	}

}
