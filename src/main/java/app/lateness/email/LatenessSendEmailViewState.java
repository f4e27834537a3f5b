/*
 * Passes LatenessEmailView calls from a presenter to every attached view and records them in
 * Moxy's command queue for views that attach later. Each method wraps its call in a command and
 * hands it to viewCommands.beforeApply before checking for views, so the strategy can queue it
 * even with no view attached. It then calls the views directly and finishes with afterApply. Only
 * render is kept for replay; the other three commands use SkipStrategy and are lost when no view
 * is present.
 */
package app.lateness.email;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class LatenessSendEmailViewState
        extends MvpViewState<LatenessEmailView>
        implements LatenessEmailView {

    /**
     * Command for showValidationError. SkipStrategy keeps it out of the replay queue, so a view
     * attached later never sees this error.
     */
    public class ShowValidationErrorCommand extends ViewCommand<LatenessEmailView> {
        ShowValidationErrorCommand() {
            super("showEmailSent", SkipStrategy.class);
        }

        @Override
        public void apply(LatenessEmailView mvpView) {
            mvpView.showValidationError();
        }

    }

    @Override
    public void showValidationError() {
        ShowValidationErrorCommand command = new ShowValidationErrorCommand();
        viewCommands.beforeApply(command);

        // With no view attached, the method stops after beforeApply, so afterApply runs only when
        // the command was actually delivered.
        if (hasNotView()) {
            return;
        }

        for (LatenessEmailView view : views) {
            view.showValidationError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The sent dialog reaches only views attached at the time of the call; a view that attaches
     * later does not get it.
     */
    public class ShowSuccessDialogCommand extends ViewCommand<LatenessEmailView> {
        ShowSuccessDialogCommand() {
            super("showError", SkipStrategy.class);
        }

        @Override
        public void apply(LatenessEmailView mvpView) {
            mvpView.showSentDialog();
        }

    }

    @Override
    public void showSentDialog() {
        ShowSuccessDialogCommand command = new ShowSuccessDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LatenessEmailView view : views) {
            view.showSentDialog();
        }

        viewCommands.afterApply(command);
    }

    public class StateChangedCommand extends ViewCommand<LatenessEmailView> {
        public final LatenessEmailState state;

        StateChangedCommand(LatenessEmailState state) {
            // AddToEndSingleStrategy keeps only the latest render command, so a reattached
            // view receives just the most recent state.
            super("render", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(LatenessEmailView mvpView) {
            mvpView.render(state);
        }

    }

    @Override
    public void render(LatenessEmailState state) {
        StateChangedCommand command = new StateChangedCommand(state);
        // Example: render(A) then render(B) with no view attached leaves only B queued, so a view
        // attaching afterwards receives render(B) once.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LatenessEmailView view : views) {
            view.render(state);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like the sent dialog, an unexpected error is shown only to views attached at the time of the
     * call.
     */
    public class ShowUnexpectedErrorCommand extends ViewCommand<LatenessEmailView> {
        ShowUnexpectedErrorCommand() {
            super("closeDialog", SkipStrategy.class);
        }

        @Override
        public void apply(LatenessEmailView mvpView) {
            mvpView.showUnexpectedError();
        }

    }

    @Override
    public void showUnexpectedError() {
        ShowUnexpectedErrorCommand command = new ShowUnexpectedErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LatenessEmailView view : views) {
            view.showUnexpectedError();
        }

        viewCommands.afterApply(command);
    }

}
