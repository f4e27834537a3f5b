// Stands in for ru.terrakok.cicerone.commands.Replace (Cicerone 5.1.1, not served on Maven Central).
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

public class Replace implements Command {
    private final Screen screen;

    public Replace(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
