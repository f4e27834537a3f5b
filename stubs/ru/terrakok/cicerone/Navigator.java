// Stands in for ru.terrakok.cicerone.Navigator (Cicerone 5.1.1, not served on Maven Central).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {
    void applyCommands(Command[] commands);
}
