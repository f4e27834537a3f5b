/*
 * A Dagger factory whose get takes a Context from its provider and builds a new PaymentCache from
 * it on every call. The module is only null-checked and does not affect the result.
 */
package app.payment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class LocalStoreProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final UseCaseModule module;

    public LocalStoreProvider(UseCaseModule useCaseModule, Factory provider) {
        this.module = useCaseModule;
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        UseCaseModule useCaseModule = this.module;
        Context context = this.contextProvider.get();
        useCaseModule.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        // checkNotNullFromProvides fails if the built value is null, which keeps the non-null
        // contract of a provides method.
        return Preconditions.checkNotNullFromProvides(new PaymentCache(context));
    }
}
