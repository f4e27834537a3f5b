/*
 * Dagger factory that builds a fresh ProvidedUseCase on every get call.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedUseCaseFactory implements Factory {
    public final UseCaseModule module;

    public ProvidedUseCaseFactory(UseCaseModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ProvidedUseCase useCase = new ProvidedUseCase();
        // Fails if the provided value is null, as Dagger requires of provided values.
        return Preconditions.checkNotNullFromProvides(useCase);
    }
}
