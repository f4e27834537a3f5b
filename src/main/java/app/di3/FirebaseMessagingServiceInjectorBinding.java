/*
 * The nested Builder is an AndroidInjector.Factory that creates this injector for a given
 * FirebaseMessagingService instance.
 */
package app.di3;

import dagger.android.AndroidInjector;
import io.welleria.android.timetable.services.FirebaseMessagingService;

/**
 * Injects the members of {@link FirebaseMessagingService}.
 */
public interface FirebaseMessagingServiceInjectorBinding extends AndroidInjector<FirebaseMessagingService> {
    interface Builder extends AndroidInjector.Factory<FirebaseMessagingService> {
    }
}
