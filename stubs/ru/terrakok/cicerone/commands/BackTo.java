// Stands in for ru.terrakok.cicerone.commands.BackTo (Cicerone 5.1.1, not served on Maven Central).
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

public class BackTo implements Command {
    private final Screen screen;

    public BackTo(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
