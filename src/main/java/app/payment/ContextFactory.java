/*
 * Dagger factory that takes a Context from its provider and wraps it in a new ContextHolder on
 * each get call.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class ContextFactory implements Factory {
    public final UseCaseModule module;
    public final Provider<Context> contextProvider;

    public ContextFactory(UseCaseModule useCaseModule, Factory contextSiProvider) {
        this.module = useCaseModule;
        this.contextProvider = contextSiProvider;
    }

    @Override
    public final Object get() {
        UseCaseModule useCaseModule = this.module;
        Context context = this.contextProvider.get();
        // This call makes a null module fail here, and the module is not used in any other way.
        useCaseModule.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        return Preconditions.checkNotNullFromProvides(new ContextHolder(context));
    }
}
