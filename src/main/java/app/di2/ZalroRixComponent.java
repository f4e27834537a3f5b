package app.di2;

import di.DaggerZalroRixComponent;

/**
 * Component over AppDependencies that gives the ZalroRixInjector; di.DaggerZalroRixComponent builds it.
 */
public interface ZalroRixComponent extends ZalroRixInjector {

    static DaggerZalroRixComponent.Builder builder() {
        return DaggerZalroRixComponent.builder();
    }
}
