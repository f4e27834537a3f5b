/*
 * Dagger factory that returns a new FeatureHandlers on each get call, after the module null check;
 * the module supplies nothing else.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModuleFactory implements Factory {

    public final ErrorModule module;

    public ReducerModuleFactory(ErrorModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // null check on the module
        this.module.getClass();
        return Preconditions.checkNotNullFromProvides(new FeatureHandlers());
    }
}
