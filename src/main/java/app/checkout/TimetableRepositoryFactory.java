/*
 * Builds SettingsInteractor instances for Dagger by holding three providers from construction and,
 * on each get call, asking each of them for a value and passing the three values to the
 * SettingsInteractor constructor in repository, cashback manager, context order.
 */
package app.checkout;

import android.content.Context;

import app.cashback.CashbackManager;

import app.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimetableRepositoryFactory implements Factory<SettingsInteractor> {
    private final Provider<AppSettingsRepository> repositoryProvider;
    private final Provider<CashbackManager> clientProvider;
    private final Provider<Context> contextProvider;

    public TimetableRepositoryFactory(Provider<AppSettingsRepository> repositoryProvider, Provider<CashbackManager> clientProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.contextProvider = contextProvider;
    }

    public static TimetableRepositoryFactory create(Provider<AppSettingsRepository> repositoryProvider, Provider<CashbackManager> clientProvider, Provider<Context> contextProvider) {
        return new TimetableRepositoryFactory(repositoryProvider, clientProvider, contextProvider);
    }

    @Override
    public SettingsInteractor get() {
        // The providers are queried on every call, so each get constructs a new SettingsInteractor
        // and none is cached here.
        return newInstance(repositoryProvider.get(), clientProvider.get(), contextProvider.get());
    }

    /**
     * Static route that bypasses the providers, for callers that already hold all three
     * dependencies.
     */
    public static SettingsInteractor newInstance(AppSettingsRepository repository, CashbackManager cashBackManager, Context context) {
        return new SettingsInteractor(repository, cashBackManager, context);
    }
}
