package app.injection;

import dagger.android.AndroidInjector;

/**
 * Implemented by the Application so ServiceInjection.inject can reach a service injector.
 */
public interface HasServiceInjector {

    /**
     * Returns an {@link AndroidInjector} for services.
     */
    AndroidInjector<Object> androidInjector();
}
