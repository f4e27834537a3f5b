/*
 * Two static setters write MainActivity's androidInjector and permissionHelper fields directly,
 * with no null checks, replacing any value already there; they can be called in either order.
 */
package app.timetable.main;

import dagger.android.DispatchingAndroidInjector;

import io.welleria.android.timetable.presentation.main.MainActivity;

import app.share.Repository;

public final class MainActivityMembersInjector {

    public static void injectAndroidInjector(MainActivity instance,
                                             DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectPermissionHelper(MainActivity instance, Repository permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }
}
