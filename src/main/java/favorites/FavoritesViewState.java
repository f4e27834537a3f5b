/*
 * Moxy view state for FavoritesView. Each interface method wraps its arguments in a command and
 * lets the command queue record it according to its strategy. It then forwards the call directly
 * to every attached view. Stored commands are replayed through their apply methods when a view
 * attaches later, so a recreated screen gets back the latest list, modes and indicators. Every
 * command except ShowMsgCommand uses AddToEndSingleStrategy, which removes an earlier queued
 * command of the same class and appends the new one. ShowMsgCommand uses SkipStrategy and is never
 * stored.
 */
package favorites;

import io.welleria.android.timetable.domain.model.Favorites;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class FavoritesViewState extends MvpViewState<FavoritesView> implements FavoritesView {

    @Override
    public void showFavorites(List<Favorites> favorites) {
        // beforeApply must run before the early return. With no view attached the command is still
        // queued, and the list reaches the screen only when a view attaches and the queue replays
        // it.
        SetFavoritesCommand command = new SetFavoritesCommand(favorites);
        viewCommands.beforeApply(command);

        // hasNotView is true while no views are attached. In that case the method stops after
        // queuing, and no view method runs.
        if (hasNotView()) {
            return;
        }

        // Views are called directly rather than through command.apply. Live delivery and later
        // replay therefore take separate paths, and they must stay in step.
        for (FavoritesView view : views) {
            view.showFavorites(favorites);
        }

        // afterApply passes the command back to the queue's strategy once every attached view has
        // received it.
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        // This method queues a HideTutorialCommand, whose apply calls showEmptyState, so replay
        // shows the empty state. That class differs from the DismissAlertDialogCommand used by
        // hideEmptyState, so both commands can sit in the queue at once. Each call moves its own
        // command to the end, so the later call wins on replay. Example: calling showEmptyState
        // and then hideEmptyState while detached queues HideTutorialCommand then
        // DismissAlertDialogCommand, and replay leaves the empty state hidden.
        HideTutorialCommand command = new HideTutorialCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showItemRemoved(int position) {
        // Commands are matched by class, so only the most recent removal position is kept. For
        // example, removing positions 3 then 1 while detached replays only showItemRemoved(1).
        RemoveFavoritesCommand command = new RemoveFavoritesCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : views) {
            view.showItemRemoved(position);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showItemDetails(Favorites item) {
        // UpdateFavoritesItemCommand likewise keeps one item: a second showItemDetails replaces
        // the queued one.
        UpdateFavoritesItemCommand command = new UpdateFavoritesItemCommand(item);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : views) {
            view.showItemDetails(item);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean enabled) {
        // This call is carried by SetEnabledDeletingFavoritesCommand, whose apply calls
        // showLoading with the same flag, so only the latest flag is replayed.
        SetEnabledDeletingFavoritesCommand command = new SetEnabledDeletingFavoritesCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : views) {
            view.showLoading(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(int resId) {
        // ShowMsgCommand uses SkipStrategy, so the error is not stored. With no view attached the
        // resource id is dropped, and a view that attaches later never sees it.
        ShowMsgCommand command = new ShowMsgCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : views) {
            view.showError(resId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setRefreshing(boolean enabled) {
        // setRefreshing travels as SetLoadingCommand, a separate class from showLoading's command,
        // so the two flags are restored independently.
        SetLoadingCommand command = new SetLoadingCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : views) {
            view.setRefreshing(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideEmptyState() {
        // This call is replayed through DismissAlertDialogCommand, whose apply calls
        // hideEmptyState.
        DismissAlertDialogCommand command = new DismissAlertDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : views) {
            view.hideEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // The call is queued as ShowAttentionAlertCommand and replayed as showProgress. The
        // command has no arguments, so repeated calls leave a single queued entry.
        ShowAttentionAlertCommand command = new ShowAttentionAlertCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setEditModeEnabled(boolean enabled) {
        // This call is carried by SetFavoritesDirectionCommand, whose apply calls
        // setEditModeEnabled with the stored flag.
        SetFavoritesDirectionCommand command = new SetFavoritesDirectionCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : views) {
            view.setEditModeEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSwipeEnabled(boolean gone) {
        // The flag named gone is stored in SetEditModeVisibilityCommand's visible field. On replay
        // it is passed to setSwipeEnabled unchanged, with no inversion.
        SetEditModeVisibilityCommand command = new SetEditModeVisibilityCommand(gone);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : views) {
            view.setSwipeEnabled(gone);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setOneWayMode(boolean enabled) {
        // This call is carried by SetEditModeCommand, whose editMode field feeds setOneWayMode on
        // replay.
        SetEditModeCommand command = new SetEditModeCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoritesView view : views) {
            view.setOneWayMode(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the list reference passed to showFavorites, not a copy, so a replay shows that list
     * object as it is at replay time.
     */
    public class SetFavoritesCommand extends ViewCommand<FavoritesView> {
        public final List<Favorites> favorites;

        SetFavoritesCommand(List<Favorites> favorites) {
            super("setFavorites", AddToEndSingleStrategy.class);
            this.favorites = favorites;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showFavorites(favorites);
        }
    }

    public class RemoveFavoritesCommand extends ViewCommand<FavoritesView> {
        public final int position;

        RemoveFavoritesCommand(int position) {
            super("removeFavorites", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showItemRemoved(position);
        }
    }

    public class UpdateFavoritesItemCommand extends ViewCommand<FavoritesView> {
        public final Favorites favorite;

        UpdateFavoritesItemCommand(Favorites favorite) {
            super("updateFavoritesItem", AddToEndSingleStrategy.class);
            this.favorite = favorite;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showItemDetails(favorite);
        }
    }

    public class SetEditModeCommand extends ViewCommand<FavoritesView> {
        public final boolean editMode;

        SetEditModeCommand(boolean editMode) {
            super("setEditMode", AddToEndSingleStrategy.class);
            this.editMode = editMode;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.setOneWayMode(editMode);
        }
    }

    public class SetLoadingCommand extends ViewCommand<FavoritesView> {
        public final boolean loading;

        SetLoadingCommand(boolean loading) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.setRefreshing(loading);
        }
    }

    public class SetEnabledDeletingFavoritesCommand extends ViewCommand<FavoritesView> {
        public final boolean enabled;

        SetEnabledDeletingFavoritesCommand(boolean enabled) {
            super("setEnabledDeletingFavorites", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showLoading(enabled);
        }
    }

    public class SetEditModeVisibilityCommand extends ViewCommand<FavoritesView> {
        public final boolean visible;

        SetEditModeVisibilityCommand(boolean visible) {
            super("setEditModeVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.setSwipeEnabled(visible);
        }
    }

    public class SetFavoritesDirectionCommand extends ViewCommand<FavoritesView> {
        public final boolean enabled;

        SetFavoritesDirectionCommand(boolean enabled) {
            super("setFavoritesDirection", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.setEditModeEnabled(enabled);
        }
    }

    public class DismissAlertDialogCommand extends ViewCommand<FavoritesView> {
        DismissAlertDialogCommand() {
            super("dismissAlertDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.hideEmptyState();
        }
    }

    public class ShowAttentionAlertCommand extends ViewCommand<FavoritesView> {
        ShowAttentionAlertCommand() {
            super("showAttentionAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideTutorialCommand extends ViewCommand<FavoritesView> {
        HideTutorialCommand() {
            super("hideTutorial", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class ShowMsgCommand extends ViewCommand<FavoritesView> {
        public final int resId;

        ShowMsgCommand(int resId) {
            super("showMsg", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showError(resId);
        }
    }
}
