/*
 * Wires a PersonalDataPresenter with an Android Context, a router and a personal data use case.
 * The builder needs AppDependencies and supplies a default CashBackModule, and build hands both to
 * the component. The component's initialize step links two pass-through providers, for the data
 * store and the cashback manager, into a memoized interactor provider. Context and router are read
 * from AppDependencies on each inject. The interactor is created once and shared by every
 * presenter injected through the same component.
 */
package app.di2;

import app.cashback.CashbackManager;
import app.checkout.PersonalDataInteractor;
import app.di3.CashBackModule;
import app.di3.ScheduleFactory3;
import app.repository.PersonalDataStore;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.presentation.personaldata.PersonalDataPresenter;
import javax.inject.Provider;
import yg.PersonalDataPresenterInjector;

/** Builds the injector for the personal data presenter. */
public final class PersonalDataComponent {

	public static PersonalDataComponentBuilder builder() {
		return new PersonalDataComponentBuilder();
	}

	private static final class PersonalDataComponentImpl implements PersonalDataInjector {
		private final PersonalDataComponentImpl self = this;
		private Provider<PersonalDataStore> personalDataStore;
		private Provider<CashbackManager> cashbackManager;
		private Provider<PersonalDataInteractor> personalDataInteractor;
		private final AppDependencies appDependencies;

		private PersonalDataComponentImpl(CashBackModule cashBackModuleParam, AppDependencies appDependenciesParam) {

			this.appDependencies = appDependenciesParam;
			initialize(cashBackModuleParam, appDependenciesParam);
		}

		private void initialize(final CashBackModule cashBackModuleParam, final AppDependencies appDependenciesParam){
			this.personalDataStore = new PersonalDataStoreProvider(appDependenciesParam);
			this.cashbackManager = new CashbackManagerProvider(appDependenciesParam);
			// DoubleCheck memoizes: the first get() creates the interactor from the module and the
			// two providers, and later calls return that object. Both providers must be assigned
			// above, or the factory would receive null.
			this.personalDataInteractor = DoubleCheck.provider(ScheduleFactory3.create(cashBackModuleParam, personalDataStore, cashbackManager));
		}

		private PersonalDataPresenter injectPersonalDataPresenter(PersonalDataPresenter instance) {
			PersonalDataPresenterInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appDependencies.context()));
			PersonalDataPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.router()));
			PersonalDataPresenterInjector.injectPersonalDataUseCase(instance, personalDataInteractor.get());
			return instance;
		}

		@Override
		public void inject(PersonalDataPresenter presenter) {
			injectPersonalDataPresenter(presenter);
		}

		/**
		 * This is a pass-through provider. Each get() asks appDependencies again, keeps no
		 * instance and throws NullPointerException if the result is null.
		 */
		private static final class PersonalDataStoreProvider implements Provider<PersonalDataStore> {
			private final AppDependencies appDependencies;

			PersonalDataStoreProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public PersonalDataStore get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.personalDataStore());
			}
		}

		private static final class CashbackManagerProvider implements Provider<CashbackManager> {
			private final AppDependencies appDependencies;

			CashbackManagerProvider(AppDependencies appDependencies) {
				this.appDependencies = appDependencies;
			}

			@Override
			public CashbackManager get() {
				return Preconditions.checkNotNullFromComponent(appDependencies.cashbackManager());
			}
		}
	}

	public static final class PersonalDataComponentBuilder {

		private CashBackModule cashBackModule;

		private AppDependencies appDependencies;

		private PersonalDataComponentBuilder() {
		}

		public PersonalDataComponentBuilder appDependencies(AppDependencies appDependencies) {
			this.appDependencies = Preconditions.checkNotNull(appDependencies);
			return this;
		}

		public PersonalDataInjector build() {

			// cashBackModule has no setter, so the first build creates one. A second build on the
			// same builder reuses that module, but each component still gets its own memoized
			// interactor.
			if (this.cashBackModule == null) {
				this.cashBackModule = new CashBackModule();
			}
			// Throws IllegalStateException when appDependencies(...) was never called. The setter
			// itself already rejects null.
			Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);

			return new PersonalDataComponentImpl(this.cashBackModule, this.appDependencies);
		}
	}
}
