package app.payment;

/**
 * Provider for FeatureHandlers. The module is only checked for null and plays no part in building
 * the handlers.
 */
public final class ReducerModuleFactory implements id.d_2 {

    public final ErrorModule module;

    public ReducerModuleFactory(ErrorModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // null check on the module
        this.module.getClass();
        return (FeatureHandlers) id.i_2.f(new FeatureHandlers());
    }
}
