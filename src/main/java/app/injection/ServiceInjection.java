package app.injection;

import android.app.Application;
import android.app.Service;

import dagger.android.AndroidInjector;

import dagger.internal.Preconditions;

/**
 * Resolves a service's injector through its Application, so a service needs no reference to the
 * object that builds its injector.
 */
public final class ServiceInjection {

    /**
     * Injects a {@link Service} with the {@link AndroidInjector} of its {@link Application}.
     *
     * @param service the service to inject. Must be hosted by an {@link Application} that
     *                implements {@link HasServiceInjector}.
     * @throws RuntimeException if the application of {@code service} does not
     * implement {@link HasServiceInjector}.
     */
    public static void inject(Service service) {
        Preconditions.checkNotNull(service, "service");
        Application application = service.getApplication();
        if (!(application instanceof HasServiceInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasServiceInjector.class.getCanonicalName()));
        }
        // The cast holds because the check above rejects every other application type.
        injectWith(service, (HasServiceInjector) application);
    }

    /**
     * Takes Object so any type can be passed; the injector must accept the runtime class of
     * object.
     */
    private static void injectWith(Object object, HasServiceInjector hasServiceInjector) {
        AndroidInjector<Object> injector = hasServiceInjector.androidInjector();
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", hasServiceInjector.getClass());
        injector.inject(object);
    }
}
