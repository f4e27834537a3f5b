/*
 * Moxy view state for ConfirmationView. Each method wraps its call in a command, records it with
 * viewCommands.beforeApply, calls the same method on every attached view, then calls afterApply.
 * With no view attached, the method returns right after beforeApply, so whether the call reaches a
 * later view depends only on the command's strategy.
 */
package lannoto;

import app.ui.base.BaseMvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Replays the commands of ConfirmationView to views that attach later, each by its strategy.
 */
public class ConfirmationViewState extends MvpViewState<ConfirmationView> implements ConfirmationView {

    @Override
    public void showErrorText(String text) {
        ShowErrorTextCommand command = new ShowErrorTextCommand(text);
        this.viewCommands.beforeApply(command);
        // With no view attached, only beforeApply has run. Under SkipStrategy, this error text is
        // lost rather than kept for later.
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.showErrorText(text);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowErrorTextCommand extends ViewCommand<ConfirmationView> {
        public final String text;

        ShowErrorTextCommand(String text) {
            // SkipStrategy keeps nothing, so the error reaches only the views attached at the
            // moment of the call.
            super("showErrorText", SkipStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.showErrorText(text);
        }
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.showEmptyState();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowEmptyStateCommand extends ViewCommand<ConfirmationView> {

        ShowEmptyStateCommand() {
            // AddToEndSingleStrategy drops any earlier showEmptyState and appends this one, so a
            // view attaching later sees it once. It is a separate command from showContent, so
            // after showEmptyState and then showContent, both are kept and replayed in that order.
            super("showEmptyState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.showEmptyState();
        }
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.showContent();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowContentCommand extends ViewCommand<ConfirmationView> {

        ShowContentCommand() {
            super("showContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.showContent();
        }
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        SetButtonEnabledCommand command = new SetButtonEnabledCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.setButtonEnabled(enabled);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetButtonEnabledCommand extends ViewCommand<ConfirmationView> {
        public final boolean enabled;

        SetButtonEnabledCommand(boolean enabled) {
            // Only the last value survives: setButtonEnabled(false) followed by
            // setButtonEnabled(true) replays just true to a new view.
            super("setButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.setButtonEnabled(enabled);
        }
    }
}
