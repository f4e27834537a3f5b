// Stands in for ru.terrakok.cicerone.Screen (Cicerone 5.1.1, not served on Maven Central).
package ru.terrakok.cicerone;

public abstract class Screen {
    protected String screenKey = getClass().getCanonicalName();

    public String getScreenKey() {
        return screenKey;
    }
}
