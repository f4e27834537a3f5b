package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Implemented by the Application so ServiceInjection.inject can reach a service injector; as a
 * HasAndroidInjector it also serves AndroidSupportInjection for fragments (App, MainActivity and
 * ExpressFragment implement it).
 */
public interface HasServiceInjector extends HasAndroidInjector {

    /**
     * Returns an {@link AndroidInjector} for services.
     */
    @Override
    AndroidInjector<Object> androidInjector();
}
