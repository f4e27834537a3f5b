/*
 * Wires a SearchStationPresenter with a router, a stations use case, a station search results
 * object and a context, and also exposes that search results object directly. Only the search
 * results are memoized per component. The other three values are read from AppDependencies on each
 * inject. The builder defaults the StationsModule and requires AppDependencies.
 */
package app.di2;

import app.checkout.StationSearchResults;
import app.di3.ServiceFactory2;
import app.di3.StationsModule;
import app.stations.SearchStationPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.presentation.searchstation.SearchStationPresenter;
import javax.inject.Provider;

/** Builds the injector for the station search presenter. */
public final class SearchStationComponent {

	public static SearchStationComponentBuilder builder() {
		return new SearchStationComponentBuilder();
	}

	private static final class SearchStationComponentImpl implements  SearchStationInjector{
		private final SearchStationComponentImpl self = this;
		private Provider<StationSearchResults> stationSearchResults;
		private final AppDependencies appDependencies;

		private SearchStationComponentImpl(StationsModule stationsModuleParam, AppDependencies appDependenciesParam) {

			this.appDependencies = appDependenciesParam;
			initialize(stationsModuleParam, appDependenciesParam);
		}

		private void initialize(final StationsModule stationsModuleParam, final AppDependencies appDependenciesParam){
			// The search results depend only on the stations module, not on AppDependencies.
			// DoubleCheck makes the first get() create them, and later calls reuse that object.
			this.stationSearchResults = DoubleCheck.provider(ServiceFactory2.create(stationsModuleParam));
		}

		private SearchStationPresenter injectSearchStationPresenter(SearchStationPresenter instance) {
			SearchStationPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.router()));
			SearchStationPresenterInjector.injectStationsUseCase(instance, Preconditions.checkNotNullFromComponent(appDependencies.stationsUseCase()));
			SearchStationPresenterInjector.injectSearchStationUseCase(instance, stationSearchResults.get());
			SearchStationPresenterInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appDependencies.context()));
			return instance;
		}

		/**
		 * Returns the same memoized object that inject gives the presenter, so callers and
		 * presenters of one component share it.
		 */
		@Override
		public StationSearchResults getSearchStationUseCase() {
			return stationSearchResults.get();
		}

		@Override
		public void inject(SearchStationPresenter presenter) {
			injectSearchStationPresenter(presenter);
		}
	}

	public static final class SearchStationComponentBuilder {

		private StationsModule stationsModule;

		private AppDependencies appDependencies;

		private SearchStationComponentBuilder() {
		}

		public SearchStationComponentBuilder appDependencies(AppDependencies appDependencies) {
			this.appDependencies = Preconditions.checkNotNull(appDependencies);
			return this;
		}

		public SearchStationInjector build() {

			// StationsModule has no setter, so it is always the default here. appDependencies must
			// still be set, or the check below throws IllegalStateException.
			if (this.stationsModule == null) {
				this.stationsModule = new StationsModule();
			}
			Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);

			return new SearchStationComponentImpl(this.stationsModule, this.appDependencies);
		}
	}
}
