package app.payment;

import android.content.Context;

public final class ContextFactory implements id.d_2 {
    public final UseCaseModule module;
    public final si.a_2<Context> contextProvider;

    public ContextFactory(UseCaseModule useCaseModule, id.d_2 contextSiProvider) {
        this.module = useCaseModule;
        this.contextProvider = contextSiProvider;
    }

    @Override
    public final Object get() {
        UseCaseModule useCaseModule = this.module;
        Context context = this.contextProvider.get();
        useCaseModule.getClass();
        fj.k_2.f(context, "context");
        return (ContextHolder) id.i_2.f(new ContextHolder(context));
    }
}
