package app.di3;

import app.cashback.CashbackManager;
import app.checkout.PersonalDataInteractor;
import app.repository.PersonalDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a PersonalDataInteractor through CashBackModule.provideCashBackUseCase from a
 * PersonalDataStore and a CashbackManager.
 */
public final class PersonalDataInteractorFactory implements Factory<PersonalDataInteractor> {

    private final CashBackModule module;

    private final Provider<PersonalDataStore> firstProvider;

    private final Provider<CashbackManager> secondProvider;

    public PersonalDataInteractorFactory(CashBackModule module, Provider<PersonalDataStore> firstProvider, Provider<CashbackManager> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PersonalDataInteractorFactory create(CashBackModule module, Provider<PersonalDataStore> firstProvider, Provider<CashbackManager> secondProvider) {
        return new PersonalDataInteractorFactory(module, firstProvider, secondProvider);
    }

    /**
     * The store comes first and the manager second, matching provideCashBackUseCase.
     */
    public static PersonalDataInteractor providePersonalDataInteractor(
            CashBackModule module,
            PersonalDataStore store,
            CashbackManager manager) {
        return Preconditions.checkNotNullFromProvides(module.provideCashBackUseCase(store, manager));
    }

    @Override
    public PersonalDataInteractor get() {
        // Both fields' get() run on every call, in field order.
        return providePersonalDataInteractor(module, firstProvider.get(), secondProvider.get());
    }

}
