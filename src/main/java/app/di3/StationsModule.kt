/*
 * Builds the station search results with no dependencies, a new object per call.
 */
package app.di3

import app.checkout.StationSearchResults

class StationsModule {

    fun provideStationsUseCase(): StationSearchResults {
        return StationSearchResults()
    }
}
