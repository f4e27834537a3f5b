/*
 * Assigns a drawer screen controller to a TutorialHostFragment's router field.
 */
package app.viewstate;

import app.drawer.DrawerScreenController;

public final class MessageHolderInjector {
    public static void setRouter(TutorialHostFragment instance, DrawerScreenController navigator) {
        instance.router = navigator;
    }
}
