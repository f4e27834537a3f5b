/*
 * Each of the six SettingsView calls builds a command, hands it to viewCommands.beforeApply, and
 * stops if no view is attached; otherwise it forwards the call to every view and then calls
 * afterApply. All commands use AddToEndSingleStrategy. In Moxy this drops an earlier queued
 * command of the same kind and appends the new one, so a view attaching later replays only the
 * latest command of each kind, in the order they were last issued.
 */
package settings.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Moxy view state for SettingsView: each call is queued as a command for views that attach later and
 * forwarded to every attached view.
 */
public class StartPointViewState extends MvpViewState<SettingsView> implements SettingsView {

    @Override
    public void setSubtitleText(String value) {
        SetSubtitleTextCommand command = new SetSubtitleTextCommand(value);
        // Queuing before the view check is what lets a view attached later receive this call.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            // Returns without calling afterApply when nothing is attached; the queued command
            // stays for later replay.
            return;
        }

        for (SettingsView view : views) {
            // The value is forwarded as given, null included.
            view.setSubtitleText(value);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showScheduleSubtitle() {
        // Each argument-free call below repeats the setSubtitleText sequence with its own command
        // class.
        ShowScheduleSubtitleCommand command = new ShowScheduleSubtitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showScheduleSubtitle();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showFavoritesSubtitle() {
        // The subtitle commands are separate kinds. Calling showFavoritesSubtitle and then
        // showScheduleSubtitle leaves both queued, and they replay favorites first, then schedule.
        ShowFavoritesSubtitleCommand command = new ShowFavoritesSubtitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showFavoritesSubtitle();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMyTicketsSubtitle() {
        ShowMyTicketsSubtitleCommand command = new ShowMyTicketsSubtitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showMyTicketsSubtitle();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCashBackSubtitle() {
        ShowCashBackSubtitleCommand command = new ShowCashBackSubtitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showCashBackSubtitle();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBuyTicketsSubtitle() {
        ShowBuyTicketsSubtitleCommand command = new ShowBuyTicketsSubtitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showBuyTicketsSubtitle();
        }

        viewCommands.afterApply(command);
    }

    public class SetSubtitleTextCommand extends ViewCommand<SettingsView> {
        /**
         * Kept for replay; calling setSubtitleText with "A" and then "B" leaves only the "B"
         * command queued.
         */
        public final String value;

        SetSubtitleTextCommand(String value) {
            // The tag matches the method name, as do the tags of the other commands in this class.
            super("setSubtitleText", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setSubtitleText(value);
        }
    }

    public class ShowScheduleSubtitleCommand extends ViewCommand<SettingsView> {
        ShowScheduleSubtitleCommand() {
            super("showScheduleSubtitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showScheduleSubtitle();
        }
    }

    public class ShowFavoritesSubtitleCommand extends ViewCommand<SettingsView> {
        ShowFavoritesSubtitleCommand() {
            super("showFavoritesSubtitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showFavoritesSubtitle();
        }
    }

    public class ShowMyTicketsSubtitleCommand extends ViewCommand<SettingsView> {
        ShowMyTicketsSubtitleCommand() {
            super("showMyTicketsSubtitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showMyTicketsSubtitle();
        }
    }

    public class ShowCashBackSubtitleCommand extends ViewCommand<SettingsView> {
        ShowCashBackSubtitleCommand() {
            super("showCashBackSubtitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showCashBackSubtitle();
        }
    }

    public class ShowBuyTicketsSubtitleCommand extends ViewCommand<SettingsView> {
        ShowBuyTicketsSubtitleCommand() {
            // Like the other subtitle commands, this one carries no data; apply just repeats the
            // call on the view being restored.
            super("showBuyTicketsSubtitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showBuyTicketsSubtitle();
        }
    }
}
