/*
 * Buffers calls from the presenter to ProfileView so they can be replayed on views that attach
 * later. Each ProfileView method wraps its argument in a matching ViewCommand and lets the queue's
 * strategy update the stored history through beforeApply. It then forwards the call to every
 * currently attached view and calls afterApply. The nested command classes carry the argument and
 * repeat the same view call when Moxy replays the queue. Most commands use AddToEndSingleStrategy,
 * so only the latest of each kind is kept; the content-visibility command uses SkipStrategy and is
 * never stored.
 */
package app.profile.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ProfileViewState extends MvpViewState<ProfileView> implements ProfileView {


    /**
     * The command is queued before the attached-view check, so a last name set while no view is
     * attached still reaches the next view when the queue is replayed.
     */
    @Override
    public void showLastName(java.lang.String value) {
        ProfileViewState.SetLastNameCommand command = new ProfileViewState.SetLastNameCommand(value) ;
        // With AddToEndSingleStrategy an earlier queued SetLastNameCommand is dropped and this one
        // appended, so calls with "A" then "B" leave only "B" to replay.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply; the queued command already holds the value.
        if (hasNotView()) {
            return;
        }
        // Attached views are called directly; the queued copy is only replayed to views that
        // attach afterwards.
        for (ProfileView v : views) {
            v.showLastName(value);
        }
        // Reached only when at least one view is attached and all of them have been updated.
        viewCommands.afterApply(command);
    }



    /**
     * Same flow as showLastName with SetFirstNameCommand, so only the newest first name survives
     * in the queue.
     */
    @Override
    public void showFirstName(java.lang.String value) {
        ProfileViewState.SetFirstNameCommand command = new ProfileViewState.SetFirstNameCommand(value) ;
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ProfileView v : views) {
            v.showFirstName(value);
        }
        viewCommands.afterApply(command);
    }



    /**
     * The birth date arrives as a String and is passed through unchanged in SetBirthDateCommand.
     */
    @Override
    public void showBirthDate(java.lang.String value) {
        ProfileViewState.SetBirthDateCommand command = new ProfileViewState.SetBirthDateCommand(value) ;
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ProfileView v : views) {
            v.showBirthDate(value);
        }
        viewCommands.afterApply(command);
    }



    /**
     * ShowMsgCommand uses SkipStrategy, which keeps nothing in the queue: a visibility value sent
     * while no view is attached is lost, and a view attaching later never receives it.
     */
    @Override
    public void setContentVisibility(int value) {
        ProfileViewState.ShowMsgCommand command = new ProfileViewState.ShowMsgCommand(value) ;
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ProfileView v : views) {
            v.setContentVisibility(value);
        }
        viewCommands.afterApply(command);
    }



    /**
     * ShowBirthDatePickerCommand stays queued, so a picker request made before any view is
     * attached is issued again when one attaches.
     */
    @Override
    public void showDatePicker(java.lang.String value) {
        ProfileViewState.ShowBirthDatePickerCommand command = new ProfileViewState.ShowBirthDatePickerCommand(value) ;
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ProfileView v : views) {
            v.showDatePicker(value);
        }
        viewCommands.afterApply(command);
    }



    /**
     * HideAlertCommand takes no argument; repeated calls leave a single queued copy.
     */
    @Override
    public void hideDialog() {
        ProfileViewState.HideAlertCommand command = new ProfileViewState.HideAlertCommand() ;
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ProfileView v : views) {
            v.hideDialog();
        }
        viewCommands.afterApply(command);
    }



    /**
     * Same buffering with SetMidNameCommand; the string is held in the command until replay.
     */
    @Override
    public void showMidName(java.lang.String value) {
        ProfileViewState.SetMidNameCommand command = new ProfileViewState.SetMidNameCommand(value) ;
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ProfileView v : views) {
            v.showMidName(value);
        }
        viewCommands.afterApply(command);
    }



    /**
     * The queue keeps the latest flag, so a view attaching after showLoading(true) then
     * showLoading(false) is replayed only false.
     */
    @Override
    public void showLoading(boolean value) {
        ProfileViewState.SetLoadingCommand command = new ProfileViewState.SetLoadingCommand(value) ;
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ProfileView v : views) {
            v.showLoading(value);
        }
        viewCommands.afterApply(command);
    }



    /**
     * HideKeyboardCommand is kept in the queue as well, so a newly attached view also gets
     * hideKeyboard.
     */
    @Override
    public void hideKeyboard() {
        ProfileViewState.HideKeyboardCommand command = new ProfileViewState.HideKeyboardCommand() ;
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ProfileView v : views) {
            v.hideKeyboard();
        }
        viewCommands.afterApply(command);
    }



    /**
     * SetEmailCommand, tagged "setEmail", is buffered like the other string setters.
     */
    @Override
    public void showEmail(java.lang.String value) {
        ProfileViewState.SetEmailCommand command = new ProfileViewState.SetEmailCommand(value) ;
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ProfileView v : views) {
            v.showEmail(value);
        }
        viewCommands.afterApply(command);
    }



    /**
     * Recorded as ShowReAuthAlertCommand with tag "showReAuthAlert"; only the newest such command
     * stays queued.
     */
    @Override
    public void showExitDialog() {
        ProfileViewState.ShowReAuthAlertCommand command = new ProfileViewState.ShowReAuthAlertCommand() ;
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ProfileView v : views) {
            v.showExitDialog();
        }
        viewCommands.afterApply(command);
    }



    /**
     * Mapped to ShowNotSavedDataAlertCommand, so the dialog request is replayed to a view that
     * attaches later.
     */
    @Override
    public void showConfirmDialog() {
        ProfileViewState.ShowNotSavedDataAlertCommand command = new ProfileViewState.ShowNotSavedDataAlertCommand() ;
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ProfileView v : views) {
            v.showConfirmDialog();
        }
        viewCommands.afterApply(command);
    }



    /**
     * SetPhoneCommand stores the phone string for replay in the same way.
     */
    @Override
    public void showPhone(java.lang.String value) {
        ProfileViewState.SetPhoneCommand command = new ProfileViewState.SetPhoneCommand(value) ;
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ProfileView v : views) {
            v.showPhone(value);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each command passes a tag and a strategy class to ViewCommand; the strategy decides how the
     * queue treats it, and apply repeats the original view call with the captured value.
     */
    public class SetLastNameCommand extends ViewCommand<ProfileView> {
        public final java.lang.String value;

        /**
         * Package-private constructors keep command creation within this package; the final value
         * means a replay sends exactly what was first passed.
         */
        SetLastNameCommand(java.lang.String value) {
            super("setLastName", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showLastName(value);
        }
    }

    public class SetFirstNameCommand extends ViewCommand<ProfileView> {
        public final java.lang.String value;

        SetFirstNameCommand(java.lang.String value) {
            super("setFirstName", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showFirstName(value);
        }
    }

    public class SetBirthDateCommand extends ViewCommand<ProfileView> {
        public final java.lang.String value;

        SetBirthDateCommand(java.lang.String value) {
            super("setBirthDate", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showBirthDate(value);
        }
    }

    /**
     * Tag "showMsg" with SkipStrategy; apply would call setContentVisibility with the stored int,
     * but because the queue never holds this command, replay never reaches it.
     */
    public class ShowMsgCommand extends ViewCommand<ProfileView> {
        public final int value;

        ShowMsgCommand(int value) {
            super("showMsg", SkipStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setContentVisibility(value);
        }
    }

    public class ShowBirthDatePickerCommand extends ViewCommand<ProfileView> {
        public final java.lang.String value;

        ShowBirthDatePickerCommand(java.lang.String value) {
            super("showBirthDatePicker", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showDatePicker(value);
        }
    }

    /**
     * Argument-free commands such as this still take one queue slot, replaced by the next command
     * of the same kind.
     */
    public class HideAlertCommand extends ViewCommand<ProfileView> {
        HideAlertCommand() {
            super("hideAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.hideDialog();
        }
    }

    public class SetMidNameCommand extends ViewCommand<ProfileView> {
        public final java.lang.String value;

        SetMidNameCommand(java.lang.String value) {
            super("setMidName", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showMidName(value);
        }
    }

    public class SetLoadingCommand extends ViewCommand<ProfileView> {
        public final boolean value;

        SetLoadingCommand(boolean value) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showLoading(value);
        }
    }

    public class HideKeyboardCommand extends ViewCommand<ProfileView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class SetEmailCommand extends ViewCommand<ProfileView> {
        public final java.lang.String value;

        SetEmailCommand(java.lang.String value) {
            super("setEmail", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showEmail(value);
        }
    }

    /**
     * apply calls showExitDialog, the same method that queued it.
     */
    public class ShowReAuthAlertCommand extends ViewCommand<ProfileView> {
        ShowReAuthAlertCommand() {
            super("showReAuthAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showExitDialog();
        }
    }

    public class ShowNotSavedDataAlertCommand extends ViewCommand<ProfileView> {
        ShowNotSavedDataAlertCommand() {
            super("showNotSavedDataAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showConfirmDialog();
        }
    }

    public class SetPhoneCommand extends ViewCommand<ProfileView> {
        public final java.lang.String value;

        SetPhoneCommand(java.lang.String value) {
            super("setPhone", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showPhone(value);
        }
    }
}
