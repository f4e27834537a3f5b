/*
 * Wires a QRScannerPresenter from one AppDependencies instance and three modules that the builder
 * defaults. initialize chains providers along two paths. One runs from the timetable API and
 * preferences store through a ticket repository to the activation use case. The other runs from
 * context and app settings to the NFC checker, while context also feeds the RatingReminder.
 * Router, analytics and the route use case skip this graph and are read from AppDependencies at
 * inject time.
 */
package app.di2;

import android.content.Context;

import app.checkout.TicketActivationInteractor;
import app.di3.ApiClientFactory;
import app.di3.AppInfoModule;
import app.di3.ContextRepositoryFactory;
import app.di3.CourseProvider;
import app.di3.ListPresenterProvider;
import app.di3.PreferencesModule;
import app.di3.TicketActivateModule;
import app.error.TimetableApi;
import app.qrscanner.QRScannerPresenterInjector;
import app.repository.AppSettingsRepository;
import app.repository.TicketRepository;
import app.share.NfcStatusChecker;
import app.share.RatingReminder;
import app.storage.PreferencesStore;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.presentation.qrscanner.QRScannerPresenter;
import javax.inject.Provider;

/** Builds the injector for the QR scanner presenter. */
public final class QRScannerComponent {

	public static QRScannerComponentBuilder builder() {
		return new QRScannerComponentBuilder();
	}

	private static final class QRScannerComponentImpl implements QRScannerInjector{
		private final QRScannerComponentImpl self = this;
		private Provider<Context> context;
		private Provider<RatingReminder> ratingReminder;
		private Provider<TimetableApi> timetableApi;
		private Provider<PreferencesStore> preferencesStore;
		private Provider<TicketRepository> ticketRepository;
		private Provider<TicketActivationInteractor> ticketActivateUseCase;
		private Provider<AppSettingsRepository> appSettingsRepository;
		private Provider<NfcStatusChecker> nfcStatusChecker;
		private final AppDependencies appDependencies;

		private QRScannerComponentImpl(TicketActivateModule ticketActivateModuleParam, AppInfoModule appInfoModuleParam, PreferencesModule preferencesModuleParam, AppDependencies appDependenciesParam) {

			this.appDependencies = appDependenciesParam;
			initialize(ticketActivateModuleParam, appInfoModuleParam, preferencesModuleParam, appDependenciesParam);
		}

		/**
		 * Each factory receives the Provider fields as they stand when its line runs. So context
		 * must be set before ratingReminder and nfcStatusChecker, timetableApi and
		 * preferencesStore before ticketRepository, and ticketRepository before
		 * ticketActivateUseCase. appSettingsRepository must be set before nfcStatusChecker.
		 * Reordering these lines would pass null.
		 */
		private void initialize(final TicketActivateModule ticketActivateModuleParam, final AppInfoModule appInfoModuleParam, final PreferencesModule preferencesModuleParam, final AppDependencies appDependenciesParam){
			this.context = new ContextProvider(appDependenciesParam);
			// The RatingReminder comes from ApiClientFactory with the app info module and the
			// context provider. It is memoized, so the first inject builds it and later injects
			// reuse it.
			this.ratingReminder = DoubleCheck.provider(ApiClientFactory.create(appInfoModuleParam, context));
			this.timetableApi = new ApiProvider(appDependenciesParam);
			this.preferencesStore = new PreferencesStoreProvider(appDependenciesParam);
			// The repository receives the Provider objects for the API and the preferences store,
			// not their values. DoubleCheck keeps one repository per component, and the activation
			// use case below is built on it.
			this.ticketRepository = DoubleCheck.provider(CourseProvider.create(ticketActivateModuleParam, timetableApi, preferencesStore));
			this.ticketActivateUseCase = DoubleCheck.provider(ListPresenterProvider.create(ticketActivateModuleParam, ticketRepository));
			this.appSettingsRepository = new AppSettingsRepositoryProvider(appDependenciesParam);
			// The NFC checker takes the same context provider as ratingReminder, plus the app
			// settings provider.
			this.nfcStatusChecker = DoubleCheck.provider(ContextRepositoryFactory.create(preferencesModuleParam, context, appSettingsRepository));
		}

		/**
		 * Passes, in order: the RatingReminder, router(), the activation use case,
		 * analyticsReporter(), routeUseCase() and the NFC checker. The three wrapped values are the
		 * same on every call to this component.
		 */
		private QRScannerPresenter injectQRScannerPresenter(QRScannerPresenter instance) {
			QRScannerPresenterInjector.setAlarmManagerHelper(instance, ratingReminder.get());
			QRScannerPresenterInjector.setRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.router()));
			QRScannerPresenterInjector.setTicketsUseCase(instance, ticketActivateUseCase.get());
			QRScannerPresenterInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.analyticsReporter()));
			QRScannerPresenterInjector.setMainUseCase(instance, Preconditions.checkNotNullFromComponent(appDependencies.routeUseCase()));
			QRScannerPresenterInjector.setNfcHelper(instance, nfcStatusChecker.get());
			return instance;
		}

		@Override
		public void inject(QRScannerPresenter qrScannerPresenter) {
			injectQRScannerPresenter(qrScannerPresenter);
		}

		/**
		 * Pass-through providers like this one hold no instance. Each get() calls AppDependencies
		 * again and throws NullPointerException on null.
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

		/**
		 * Feeds only the ticket repository factory, as does the API provider above.
		 */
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

		/**
		 * Feeds only the NFC checker factory.
		 */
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
	}

	public static final class QRScannerComponentBuilder {
		private TicketActivateModule ticketActivateModule;

		private AppInfoModule appInfoModule;

		private PreferencesModule preferencesModule;

		private AppDependencies appDependencies;

		private QRScannerComponentBuilder() {
		}

		public QRScannerComponentBuilder appDependencies(AppDependencies appDependencies) {
			this.appDependencies = Preconditions.checkNotNull(appDependencies);
			return this;
		}

		public QRScannerInjector build() {

			// No module setters exist, so each missing module is created here with its no-argument
			// constructor. A repeat build on the same builder reuses these instances.
			if (this.ticketActivateModule == null) {
				this.ticketActivateModule = new TicketActivateModule();
			}
			if (this.appInfoModule == null) {
				this.appInfoModule = new AppInfoModule();
			}
			if (this.preferencesModule == null) {
				this.preferencesModule = new PreferencesModule();
			}
			// Throws IllegalStateException if appDependencies was never supplied. The module
			// defaults are filled first, so they are created even when this check fails.
			Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);

			return new QRScannerComponentImpl(this.ticketActivateModule, this.appInfoModule, this.preferencesModule, this.appDependencies);
		}
	}
}
