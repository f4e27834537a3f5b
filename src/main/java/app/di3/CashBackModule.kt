/*
 * Dagger module that builds a PersonalDataInteractor by passing the graph's PersonalDataStore and
 * CashbackManager straight to its constructor.
 */
package app.di3

import app.cashback.CashbackManager
import app.checkout.PersonalDataInteractor
import app.repository.PersonalDataStore
import dagger.Module
import dagger.Provides

@Module
class CashBackModule {
    @Provides
    fun provideCashBackUseCase(
        repository: PersonalDataStore,
        cashBackProvider: CashbackManager
    ): PersonalDataInteractor = PersonalDataInteractor(repository, cashBackProvider)
}
