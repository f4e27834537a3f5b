/*
 * Base class for suppliers that build their value once, on the first getSettings call, and then
 * return that same object. A value that is a RegisteredComponent is announced to ListenerRegistry
 * when it is created.
 */
package app.fingerprint;

import component.RegisteredComponent;

public abstract class CachedProvider<T> implements ValueSupplier<T> {
    protected final ComponentLocator componentLocator;
    protected T cached;

    public CachedProvider(ComponentLocator componentLocator) {
        this.componentLocator = componentLocator;
    }

    private void ensureRegistered(Class componentClass) {
        this.componentLocator.getProvider(componentClass);
    }

    /**
     * getProvider is called before getInstance and its result is discarded.
     */
    protected <D> D resolve(Class<D> componentClass) {
        this.ensureRegistered(componentClass);
        return this.componentLocator.getInstance(componentClass);
    }

    protected abstract T create();

    @Override
    public T getSettings() {
        // If create() returns null, nothing is registered and the next call tries again.
        if (null == this.cached) {
            this.cached = this.create();
            if (this.cached instanceof RegisteredComponent) {
                ListenerRegistry.getInstance().register((RegisteredComponent) this.cached);
            }
        }

        return this.cached;
    }
}
