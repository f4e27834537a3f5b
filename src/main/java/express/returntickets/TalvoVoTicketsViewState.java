/*
 * Implements TalvoVoTicketsView over Moxy's command queue. Each method wraps its arguments in a
 * command, lets the strategy update the queue, calls every attached view, and returns early when
 * none is attached. Progress, empty state, refreshing, the item list and close use AddToEndSingle,
 * so the latest of each is replayed to a view that attaches later; showError and hideError are
 * skipped and reach only views attached at the call.
 */
package express.returntickets;

import app.model2.Ticket2;
import app.ui.base.BaseMvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Replays the commands of TalvoVoTicketsView to views that attach later, each by its strategy.
 */
public class TalvoVoTicketsViewState extends MvpViewState<TalvoVoTicketsView> implements TalvoVoTicketsView {

    @Override
    public void setProgressVisible(boolean visible) {
        SetProgressVisibleCommand command = new SetProgressVisibleCommand(visible);
        // beforeApply drops any earlier SetProgressVisibleCommand and queues this one; for
        // example, true then false leaves only false, so a view attaching after loading sees no
        // progress.
        this.viewCommands.beforeApply(command);
        // Returning here keeps the queued command for the next view instead of losing it.
        if (hasNotView()) {
            return;
        }
        for (TalvoVoTicketsView view : this.views) {
            view.setProgressVisible(visible);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Each command class keeps the call's arguments in final fields so apply repeats the same
     * call.
     */
    public class SetProgressVisibleCommand extends ViewCommand<TalvoVoTicketsView> {
        public final boolean visible;

        SetProgressVisibleCommand(boolean visible) {
            super("setProgressVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TalvoVoTicketsView mvpView) {
            mvpView.setProgressVisible(visible);
        }
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // Each visibility flag has its own command class, so setting this one never removes the
        // progress command from the queue.
        SetEmptyVisibleCommand command = new SetEmptyVisibleCommand(visible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TalvoVoTicketsView view : this.views) {
            view.setEmptyVisible(visible);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetEmptyVisibleCommand extends ViewCommand<TalvoVoTicketsView> {
        public final boolean visible;

        SetEmptyVisibleCommand(boolean visible) {
            super("setEmptyVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TalvoVoTicketsView mvpView) {
            mvpView.setEmptyVisible(visible);
        }
    }

    @Override
    public void setRefreshing4(boolean visible) {
        // Same pattern as setProgressVisible, with its own command kind, so the refreshing flag
        // replays separately.
        SetRefreshing4Command command = new SetRefreshing4Command(visible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TalvoVoTicketsView view : this.views) {
            view.setRefreshing4(visible);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetRefreshing4Command extends ViewCommand<TalvoVoTicketsView> {
        public final boolean visible;

        SetRefreshing4Command(boolean visible) {
            super("setRefreshing4", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TalvoVoTicketsView mvpView) {
            mvpView.setRefreshing4(visible);
        }
    }

    @Override
    public void showItems(java.util.List<? extends Ticket2> list) {
        // The command holds the list object it received, not a copy, so a replay shows that list
        // as it is at replay time.
        ShowItemsCommand command = new ShowItemsCommand(list);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TalvoVoTicketsView view : this.views) {
            view.showItems(list);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The wildcard type lets the view take a list of any Ticket2 subtype.
     */
    public class ShowItemsCommand extends ViewCommand<TalvoVoTicketsView> {
        public final java.util.List<? extends Ticket2> list;

        ShowItemsCommand(java.util.List<? extends Ticket2> list) {
            super("showItems", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(TalvoVoTicketsView mvpView) {
            mvpView.showItems(list);
        }
    }

    @Override
    public void close() {
        // CloseCommand uses AddToEndSingleStrategy, so it stays queued and a view that attaches
        // after close was called gets close again on attach.
        CloseCommand command = new CloseCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TalvoVoTicketsView view : this.views) {
            view.close();
        }
        this.viewCommands.afterApply(command);
    }

    public class CloseCommand extends ViewCommand<TalvoVoTicketsView> {

        CloseCommand() {
            super("close", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TalvoVoTicketsView mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void showError(int msgId) {
        // SkipStrategy queues nothing: an error shown while no view is attached is lost, and a
        // view attaching later gets no error call at all.
        ShowErrorCommand command = new ShowErrorCommand(msgId);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TalvoVoTicketsView view : this.views) {
            view.showError(msgId);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<TalvoVoTicketsView> {
        public final int msgId;

        ShowErrorCommand(int msgId) {
            super("showError", SkipStrategy.class);
            this.msgId = msgId;
        }

        @Override
        public void apply(TalvoVoTicketsView mvpView) {
            mvpView.showError(msgId);
        }
    }

    @Override
    public void hideError() {
        // Also skipped, so neither showError nor hideError is replayed to a view attached later.
        HideErrorCommand command = new HideErrorCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TalvoVoTicketsView view : this.views) {
            view.hideError();
        }
        this.viewCommands.afterApply(command);
    }

    public class HideErrorCommand extends ViewCommand<TalvoVoTicketsView> {

        HideErrorCommand() {
            super("hideError", SkipStrategy.class);
        }

        @Override
        public void apply(TalvoVoTicketsView mvpView) {
            mvpView.hideError();
        }
    }
}
