package app.di2;

import app.checkout.StationSearchResults;
import io.welleria.android.timetable.presentation.searchstation.SearchStationPresenter;

/**
 * Injector built by SearchStationComponent; ComponentRegistry caches it under this type.
 */
public interface SearchStationInjector {

    void inject(SearchStationPresenter presenter);

    StationSearchResults getSearchStationUseCase();
}
