/*
 * Builds a new SessionFlowHandler on every get() call from one repository and one ActionDispatcher
 * taken from the two stored providers, so whether handlers share those dependencies depends on
 * what the providers return.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that creates a SessionFlowHandler from the provided dependencies.
 */
public final class CardPresenterFactory implements Factory {

    public final Provider<SPayRepository> repositoryProvider;
    public final Provider<ActionDispatcher> settingsProvider;

    public CardPresenterFactory(
            Provider<SPayRepository> repositoryProvider,
            Provider<ActionDispatcher> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The repository is requested before the dispatcher, matching the constructor's argument
        // order.
        SPayRepository repository = repositoryProvider.get();
        ActionDispatcher settings = settingsProvider.get();
        return new SessionFlowHandler(repository, settings);
    }
}
