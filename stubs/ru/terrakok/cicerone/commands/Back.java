// Stands in for ru.terrakok.cicerone.commands.Back (Cicerone 5.1.1, not served on Maven Central).
package ru.terrakok.cicerone.commands;

public class Back implements Command {
}
