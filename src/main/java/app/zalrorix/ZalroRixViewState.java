/*
 * Records each TutorialView call a presenter makes and forwards it to every attached view, using
 * the same sequence as the other view states: beforeApply, deliver, afterApply. The command class
 * names differ from the methods they carry. showLoading is wrapped in
 * RequestCameraPermissionCommand, showPage in ShowMsgCommand, hideContent in HideAlertCommand,
 * showDetails in SetUiDataCommand, hideProgress in ShowNotValidDateAlertCommand and
 * setArrowVisible in SetZalroRixVisibilityCommand; each apply calls the matching view method. The
 * showLoading and showPage commands use SkipStrategy and reach only the views attached at call
 * time. The other five are kept and replayed to a view that attaches later.
 */
package app.zalrorix;

import app.model2.ShowTicketData;

import io.welleria.android.timetable.data.source.local.constants.TutorialType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ZalroRixViewState extends MvpViewState<TutorialView> implements TutorialView {
    @Override
    public void showLoading() {
        // Despite its name, this command replays showLoading; under SkipStrategy it is not stored,
        // so a view that attaches later does not receive showLoading from this state.
        RequestCameraPermissionCommand command = new RequestCameraPermissionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView v : views) {
            v.showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTutorialType(TutorialType type) {
        // Under AddToEndSingleStrategy only the last tutorial type stays queued, so after calls
        // with types X and then Y, a view attaching later is shown only Y.
        ShowTutorialCommand command = new ShowTutorialCommand(type);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView v : views) {
            v.showTutorialType(type);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPage(int msgRes) {
        // A SkipStrategy command, so only the views attached now receive this msgRes value.
        ShowMsgCommand command = new ShowMsgCommand(msgRes);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView v : views) {
            v.showPage(msgRes);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideContent() {
        // hideContent and hideProgress use different command classes, so each keeps its own queued
        // entry, and on attach they replay in the order they were last called.
        HideAlertCommand command = new HideAlertCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView v : views) {
            v.hideContent();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDetails(ShowTicketData uiData) {
        // Only the latest ShowTicketData stays queued; recording this call removes an earlier
        // SetUiDataCommand.
        SetUiDataCommand command = new SetUiDataCommand(uiData);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView v : views) {
            v.showDetails(uiData);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        ShowNotValidDateAlertCommand command = new ShowNotValidDateAlertCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView v : views) {
            v.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setArrowVisible(boolean visible) {
        // The flag is kept for replay, so a view attaching after setArrowVisible(false) receives
        // setArrowVisible(false) again.
        SetZalroRixVisibilityCommand command = new SetZalroRixVisibilityCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView v : views) {
            v.setArrowVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    public class ShowTutorialCommand extends ViewCommand<TutorialView> {
        public final TutorialType tutorialType;

        ShowTutorialCommand(TutorialType type) {
            super("showTutorial", AddToEndSingleStrategy.class);
            tutorialType = type;
        }

        @Override
        public void apply(TutorialView mvpView) {
            mvpView.showTutorialType(tutorialType);
        }
    }

    public class ShowMsgCommand extends ViewCommand<TutorialView> {
        public final int messageId;

        ShowMsgCommand(int messageId) {
            super("showMsg", SkipStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(TutorialView mvpView) {
            mvpView.showPage(messageId);
        }
    }

    /**
     * apply calls showLoading, the method whose call created this command.
     */
    public class RequestCameraPermissionCommand extends ViewCommand<TutorialView> {
        RequestCameraPermissionCommand() {
            super("requestCameraPermission", SkipStrategy.class);
        }

        @Override
        public void apply(TutorialView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideAlertCommand extends ViewCommand<TutorialView> {
        HideAlertCommand() {
            super("hideAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TutorialView mvpView) {
            mvpView.hideContent();
        }
    }

    public class SetUiDataCommand extends ViewCommand<TutorialView> {
        public final ShowTicketData uiData;

        SetUiDataCommand(ShowTicketData uiData) {
            super("setUiData", AddToEndSingleStrategy.class);
            this.uiData = uiData;
        }

        @Override
        public void apply(TutorialView mvpView) {
            mvpView.showDetails(uiData);
        }
    }

    /**
     * Kept under AddToEndSingleStrategy, so apply reapplies hideProgress to each view that
     * attaches later.
     */
    public class ShowNotValidDateAlertCommand extends ViewCommand<TutorialView> {
        ShowNotValidDateAlertCommand() {
            super("showNotValidDateAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TutorialView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class SetZalroRixVisibilityCommand extends ViewCommand<TutorialView> {
        public final boolean visible;

        SetZalroRixVisibilityCommand(boolean visible) {
            super("setZalroRixVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TutorialView mvpView) {
            // Runs on replay with the most recent flag passed to setArrowVisible.
            mvpView.setArrowVisible(visible);
        }
    }
}
