/*
 * Relays push-history screen calls through a Moxy view state. Each PushHistoryView method wraps
 * its arguments in a ViewCommand, hands it to the command queue, then calls the same method on
 * every attached view. Every command uses AddToEndSingleStrategy, so the queue keeps only the
 * latest command of each class and replays it through apply when a view attaches later. Each
 * method has its own command class, and that command's apply calls the same view method that
 * created it, so replay repeats the live call exactly.
 */
package app.pushhistory;

import java.util.List;

import app.push.PushModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PushHistoryViewState extends MvpViewState<PushHistoryView> implements PushHistoryView {

    @Override
    public void showEmptyState() {
        ListFullyLoadedCommand command = new ListFullyLoadedCommand();
        // The command is queued before the view check, so it is kept for later replay even while
        // no view is attached.
        viewCommands.beforeApply(command);

        // With no view attached the call stops here, and the queued command carries the state
        // until one attaches.
        if (hasNotView()) {
            return;
        }

        // Delivered to every attached view, not only the first.
        for (PushHistoryView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorText(int position) {
        // The DeleteSuccessCommand built here calls showErrorText with the same position on
        // replay.
        DeleteSuccessCommand command = new DeleteSuccessCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PushHistoryView view : views) {
            view.showErrorText(position);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideEmptyState() {
        DeleteFinishedCommand command = new DeleteFinishedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PushHistoryView view : views) {
            view.hideEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ListLoadStartedCommand command = new ListLoadStartedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PushHistoryView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        ListLoadFinishedCommand command = new ListLoadFinishedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PushHistoryView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPushes(List<PushModel> items) {
        // The command keeps the items list itself, not a copy, so changes made to that list before
        // a replay show up when it is replayed.
        ListLoadedCommand command = new ListLoadedCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PushHistoryView view : views) {
            view.showPushes(items);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public void hideRefresh() {
        ListLoadFailedCommand command = new ListLoadFailedCommand();
        viewCommands.beforeApply(command);


        if (hasNotView()) {
            return;
        }


        for (PushHistoryView view : views) {
            view.hideRefresh();
        }


        viewCommands.afterApply(command);
    }


    @Override
    public void showPushAt(int errorCode) {
        // Only the latest DeleteFailedCommand stays queued; for example, codes 3 then 7 sent with
        // no view attached replay only showPushAt(7).
        DeleteFailedCommand command = new DeleteFailedCommand(errorCode);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PushHistoryView view : views) {
            view.showPushAt(errorCode);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNotificationsDisabled() {
        DeleteStartedCommand command = new DeleteStartedCommand();
        viewCommands.beforeApply(command);


        if (hasNotView()) {
            return;
        }


        for (PushHistoryView view : views) {
            view.showNotificationsDisabled();
        }


        viewCommands.afterApply(command);
    }

    /**
     * The string passed to super is the command's tag, and the strategy class decides where the
     * command sits in the queue.
     */
    public class ListLoadStartedCommand extends ViewCommand<PushHistoryView> {
        ListLoadStartedCommand() {
            super("onPushListLoadStarted", AddToEndSingleStrategy.class);
        }


        @Override
        public void apply(PushHistoryView view) {
            view.showProgress();
        }
    }

    public class ListLoadFinishedCommand extends ViewCommand<PushHistoryView> {
        ListLoadFinishedCommand() {
            super("onPushListLoadFinished", AddToEndSingleStrategy.class);
        }


        @Override
        public void apply(PushHistoryView view) {
            view.hideProgress();
        }
    }

    /**
     * Calling showPushes with list A and then list B leaves only the command holding B in the
     * queue, because the strategy drops the earlier command of the same class.
     */
    public class ListLoadedCommand extends ViewCommand<PushHistoryView> {
        public final List<PushModel> items;


        ListLoadedCommand(List<PushModel> items) {
            super("onPushListLoaded", AddToEndSingleStrategy.class);
            this.items = items;
        }


        @Override
        public void apply(PushHistoryView view) {
            view.showPushes(items);
        }
    }

    public class ListLoadFailedCommand extends ViewCommand<PushHistoryView> {
        ListLoadFailedCommand() {
            super("onPushListLoadFailed", AddToEndSingleStrategy.class);
        }


        @Override
        public void apply(PushHistoryView view) {
            view.hideRefresh();
        }
    }

    public class ListFullyLoadedCommand extends ViewCommand<PushHistoryView> {
        ListFullyLoadedCommand() {
            super("onPushListFullyLoaded", AddToEndSingleStrategy.class);
        }


        @Override
        public void apply(PushHistoryView view) {
            view.showEmptyState();
        }
    }

    public class DeleteStartedCommand extends ViewCommand<PushHistoryView> {
        DeleteStartedCommand() {
            super("onPushDeleteStarted", AddToEndSingleStrategy.class);
        }


        @Override
        public void apply(PushHistoryView view) {
            view.showNotificationsDisabled();
        }
    }

    public class DeleteFinishedCommand extends ViewCommand<PushHistoryView> {
        DeleteFinishedCommand() {
            super("onPushDeleteFinished", AddToEndSingleStrategy.class);
        }


        @Override
        public void apply(PushHistoryView view) {
            view.hideEmptyState();
        }
    }

    public class DeleteFailedCommand extends ViewCommand<PushHistoryView> {
        public final int errorCode;


        DeleteFailedCommand(int errorCode) {
            super("onPushDeleteFailed", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }


        @Override
        public void apply(PushHistoryView view) {
            view.showPushAt(errorCode);
        }
    }

    /**
     * Stores the position so a replay passes showErrorText the value it was created with.
     */
    public class DeleteSuccessCommand extends ViewCommand<PushHistoryView> {
        public final int position;


        DeleteSuccessCommand(int position) {
            super("onPushDeleteSuccess", AddToEndSingleStrategy.class);
            this.position = position;
        }


        @Override
        public void apply(PushHistoryView view) {
            view.showErrorText(position);
        }
    }
}
