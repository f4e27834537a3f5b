package app.checkout;

import android.content.Context;

import app.cashback.CashbackManager;

import app.repository.AppSettingsRepository;

import id.d_2;

import si.a_2;

public final class TimetableRepositoryFactory implements d_2<SettingsInteractor> {
    private final a_2<AppSettingsRepository> repositoryProvider;
    private final a_2<CashbackManager> clientProvider;
    private final a_2<Context> contextProvider;

    public TimetableRepositoryFactory(a_2<AppSettingsRepository> repositoryProvider, a_2<CashbackManager> clientProvider, a_2<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.contextProvider = contextProvider;
    }

    public static TimetableRepositoryFactory create(a_2<AppSettingsRepository> repositoryProvider, a_2<CashbackManager> clientProvider, a_2<Context> contextProvider) {
        return new TimetableRepositoryFactory(repositoryProvider, clientProvider, contextProvider);
    }

    /**
     * Resolves all three providers on every call, so each call builds a new SettingsInteractor and
     * nothing is cached here.
     */
    @Override
    public SettingsInteractor get() {
        return newInstance(repositoryProvider.get(), clientProvider.get(), contextProvider.get());
    }

    /**
     * Builds from already resolved values without touching any provider.
     */
    public static SettingsInteractor newInstance(AppSettingsRepository repository, CashbackManager cashBackManager, Context context) {
        return new SettingsInteractor(repository, cashBackManager, context);
    }
}
