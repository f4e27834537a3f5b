// Stands in for ru.terrakok.cicerone.NavigatorHolder (Cicerone 5.1.1, not served on Maven Central).
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
