package app.payment;

public final class ProvidedUseCaseFactory implements id.d_2 {
    public final UseCaseModule module;

    public ProvidedUseCaseFactory(UseCaseModule module) {
        this.module = module;
    }

    /**
     * Every call builds a new ProvidedUseCase instead of reusing one.
     */
    @Override
    public Object get() {
        ProvidedUseCase useCase = new ProvidedUseCase();
        return (ProvidedUseCase) id.i_2.f(useCase);
    }
}
