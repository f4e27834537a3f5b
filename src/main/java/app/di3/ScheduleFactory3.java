/*
 * Produces a PersonalDataInteractor by passing a PersonalDataStore and a CashbackManager from
 * providers into CashBackModule.provideCashBackUseCase. get() resolves the two providers in turn
 * and routes them through the static provide method. Callers that already hold both instances can
 * use that static method directly.
 */
package app.di3;

import app.cashback.CashbackManager;
import app.checkout.PersonalDataInteractor;
import app.repository.PersonalDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleFactory3 implements Factory<PersonalDataInteractor> {

    private final CashBackModule module;

    private final Provider<PersonalDataStore> personalDataStoreProvider;

    private final Provider<CashbackManager> cashbackManagerProvider;

    public ScheduleFactory3(CashBackModule module, Provider<PersonalDataStore> personalDataStoreProvider, Provider<CashbackManager> cashbackManagerProvider) {
        this.module = module;
        this.personalDataStoreProvider = personalDataStoreProvider;
        this.cashbackManagerProvider = cashbackManagerProvider;
    }

    public static ScheduleFactory3 create(CashBackModule module, Provider<PersonalDataStore> personalDataStoreProvider, Provider<CashbackManager> cashbackManagerProvider) {
        return new ScheduleFactory3(module, personalDataStoreProvider, cashbackManagerProvider);
    }

    public static PersonalDataInteractor providePersonalDataInteractor(
            CashBackModule module,
            PersonalDataStore store,
            CashbackManager manager) {
        // The module's return value is checked for null; a null makes this throw a
        // NullPointerException instead of injecting null.
        return Preconditions.checkNotNullFromProvides(module.provideCashBackUseCase(store, manager));
    }

    @Override
    public PersonalDataInteractor get() {
        // Nothing is cached here, so every call reaches the module method afresh with freshly
        // resolved arguments.
        return providePersonalDataInteractor(module, personalDataStoreProvider.get(), cashbackManagerProvider.get());
    }

}
