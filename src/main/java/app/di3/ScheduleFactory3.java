package app.di3;

import app.cashback.CashbackManager;
import app.checkout.PersonalDataInteractor;
import app.repository.PersonalDataStore;
import id.d_2;
import id.i_2;
import si.a_2;

/**
 * Provides a PersonalDataInteractor through CashBackModule.provideCashBackUseCase from a
 * PersonalDataStore and a CashbackManager.
 */
public final class ScheduleFactory3 implements d_2<PersonalDataInteractor> {

    private final CashBackModule module;

    private final a_2<PersonalDataStore> firstProvider;

    private final a_2<CashbackManager> secondProvider;

    public ScheduleFactory3(CashBackModule module, a_2<PersonalDataStore> firstProvider, a_2<CashbackManager> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ScheduleFactory3 create(CashBackModule module, a_2<PersonalDataStore> firstProvider, a_2<CashbackManager> secondProvider) {
        return new ScheduleFactory3(module, firstProvider, secondProvider);
    }

    /**
     * The store comes first and the manager second, matching provideCashBackUseCase.
     */
    public static PersonalDataInteractor provideSchedule(
            CashBackModule module,
            PersonalDataStore store,
            CashbackManager manager) {
        return i_2.f(module.provideCashBackUseCase(store, manager));
    }

    @Override
    public PersonalDataInteractor get() {
        // Both fields' get() run on every call, in field order.
        return provideSchedule(module, firstProvider.get(), secondProvider.get());
    }

}
