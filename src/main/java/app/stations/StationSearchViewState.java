/*
 * Each view method here follows one pattern: build a command, pass it to viewCommands.beforeApply,
 * stop if no view is attached, call the method on each attached view, then pass the command to
 * afterApply. The string given to each command's super call is its tag, one per method.
 * AddToEndSingleStrategy uses the tag so that a new call removes the older queued command with the
 * same tag. The showTrain command alone uses SkipStrategy and is never kept for replay.
 */
package app.stations;

import io.welleria.android.timetable.data.source.local.constants.StationType;
import io.welleria.android.timetable.domain.model.LocalStation;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state for StationSearchView: each call is queued as a command for views that attach later and
 * forwarded to every attached view.
 */
public class StationSearchViewState extends MvpViewState<StationSearchView> implements StationSearchView {

    /**
     * Because the position command keeps only the newest value, a view attached later is given the
     * last position sent, not each earlier one.
     */
    @Override
    public void showPosition(int position) {
        ShowPositionCommand command = new ShowPositionCommand(position);
        // beforeApply runs before the no-view check, so the command is queued even when nothing is
        // attached and reaches the first view that attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.showPosition(position);
        }

        // afterApply is reached only when at least one view was attached, letting the command's
        // strategy act on the queue after the views have run it.
        viewCommands.afterApply(command);
    }

    /**
     * The refreshing flag replaces any earlier queued one; for example, true followed by false
     * leaves only false for a re-attached view.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        SetRefreshingCommand command = new SetRefreshingCommand(refreshing);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.setRefreshing(refreshing);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A null title is queued and passed on as it is; nothing here checks it.
     */
    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.showTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * With SkipStrategy, beforeApply does not queue this command. A call made while no view is
     * attached is therefore lost, and a view that attaches later does not get the train again.
     */
    @Override
    public void showTrain(int trainId) {
        ShowTrainCommand command = new ShowTrainCommand(trainId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.showTrain(trainId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command carries no data, yet AddToEndSingleStrategy still keeps one copy queued, so
     * hideKeyboard runs again on each view that attaches later.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Repeated calls leave a single clear command queued, since each new one replaces the last by
     * tag.
     */
    @Override
    public void clearSearch() {
        ClearSearchCommand command = new ClearSearchCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.clearSearch();
        }

        viewCommands.afterApply(command);
    }

    /**
     * All three arguments travel in one command, so a later call replaces the query, list and
     * station type together.
     */
    @Override
    public void showStations(String query, List<LocalStation> stations, StationType stationType) {
        ShowStationsCommand command = new ShowStationsCommand(query, stations, stationType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.showStations(query, stations, stationType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This has its own tag, so queuing it does not remove a queued showStations or showNoResults
     * command. A re-attached view receives each of them in the order of their latest calls.
     */
    @Override
    public void showRecentStations() {
        ShowRecentStationsCommand command = new ShowRecentStationsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.showRecentStations();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Station id, name and type are stored as given; type is a plain int here, unlike the
     * StationType passed to showStations.
     */
    @Override
    public void showStationDetails(int stationId, String name, int type) {
        ShowStationDetailsCommand command = new ShowStationDetailsCommand(stationId, name, type);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.showStationDetails(stationId, name, type);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the last favorite flag survives in the queue; for example, true then false leaves just
     * false for replay.
     */
    @Override
    public void setFavorite(boolean favorite) {
        SetFavoriteCommand command = new SetFavoriteCommand(favorite);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.setFavorite(favorite);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The enabled flag is queued like the others, so a view attached later is given the last value
     * sent.
     */
    @Override
    public void setSearchEnabled(boolean enabled) {
        SetSearchEnabledCommand command = new SetSearchEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.setSearchEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * setProgressVisible and setVisible have separate tags, so their flags are queued
     * independently and one never replaces the other.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        SetProgressVisibleCommand command = new SetProgressVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.setProgressVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Since the message command stays queued, a view that attaches later is given the last message
     * again.
     */
    @Override
    public void showMessage(String text) {
        ShowMessageCommand command = new ShowMessageCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.showMessage(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued next to any showStations command rather than in place of it, because the tags differ.
     */
    @Override
    public void showNoResults() {
        ShowNoResultsCommand command = new ShowNoResultsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.showNoResults();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setVisible(boolean visible) {
        SetVisibleCommand command = new SetVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.setVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The switch state is kept as the newest boolean under its own tag.
     */
    @Override
    public void setSwitchState(boolean state) {
        SetSwitchStateCommand command = new SetSwitchStateCommand(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.setSwitchState(state);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like the other argument-free commands, only one showLoading is kept. It stays queued after
     * setProgressVisible(false) or any other call, since no tag ties them together.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StationSearchView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the argument of one showPosition call; apply repeats that call on a single view during
     * replay.
     */
    public class ShowPositionCommand extends ViewCommand<StationSearchView> {
        public final int position;

        ShowPositionCommand(int position) {
            // The tag matches the method name; AddToEndSingleStrategy compares tags to find the
            // queued command to replace.
            super("showPosition", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.showPosition(position);
        }
    }

    public class SetRefreshingCommand extends ViewCommand<StationSearchView> {
        public final boolean refreshing;

        SetRefreshingCommand(boolean refreshing) {
            super("setRefreshing", AddToEndSingleStrategy.class);
            this.refreshing = refreshing;
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.setRefreshing(refreshing);
        }
    }

    public class ShowTitleCommand extends ViewCommand<StationSearchView> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.showTitle(title);
        }
    }

    public class ShowTrainCommand extends ViewCommand<StationSearchView> {
        public final int trainId;

        ShowTrainCommand(int trainId) {
            // apply is not reached through replay, since SkipStrategy keeps this command out of
            // the queue.
            super("showTrain", SkipStrategy.class);
            this.trainId = trainId;
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.showTrain(trainId);
        }
    }

    /**
     * No fields, so every instance is alike and the queue holds at most one under this tag.
     */
    public class HideKeyboardCommand extends ViewCommand<StationSearchView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class ClearSearchCommand extends ViewCommand<StationSearchView> {
        ClearSearchCommand() {
            super("clearSearch", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.clearSearch();
        }
    }

    public class ShowStationsCommand extends ViewCommand<StationSearchView> {
        public final String query;
        /**
         * The caller's list reference itself is stored, not a copy, so changes made later to that
         * list appear when the command is replayed.
         */
        public final List<LocalStation> stations;
        public final StationType stationType;

        ShowStationsCommand(String query, List<LocalStation> stations, StationType stationType) {
            super("showStations", AddToEndSingleStrategy.class);
            this.query = query;
            this.stations = stations;
            this.stationType = stationType;
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.showStations(query, stations, stationType);
        }
    }

    public class ShowRecentStationsCommand extends ViewCommand<StationSearchView> {
        ShowRecentStationsCommand() {
            super("showRecentStations", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.showRecentStations();
        }
    }

    public class ShowStationDetailsCommand extends ViewCommand<StationSearchView> {
        public final int stationId;
        public final String name;
        public final int type;

        ShowStationDetailsCommand(int stationId, String name, int type) {
            super("showStationDetails", AddToEndSingleStrategy.class);
            this.stationId = stationId;
            this.name = name;
            this.type = type;
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.showStationDetails(stationId, name, type);
        }
    }

    public class SetFavoriteCommand extends ViewCommand<StationSearchView> {
        public final boolean favorite;

        SetFavoriteCommand(boolean favorite) {
            super("setFavorite", AddToEndSingleStrategy.class);
            this.favorite = favorite;
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.setFavorite(favorite);
        }
    }

    public class SetSearchEnabledCommand extends ViewCommand<StationSearchView> {
        public final boolean enabled;

        SetSearchEnabledCommand(boolean enabled) {
            super("setSearchEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.setSearchEnabled(enabled);
        }
    }

    public class SetProgressVisibleCommand extends ViewCommand<StationSearchView> {
        public final boolean visible;

        SetProgressVisibleCommand(boolean visible) {
            super("setProgressVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.setProgressVisible(visible);
        }
    }

    public class ShowMessageCommand extends ViewCommand<StationSearchView> {
        public final String text;

        ShowMessageCommand(String text) {
            super("showMessage", AddToEndSingleStrategy.class);
            // A null text is stored and passed on unchanged to the view.
            this.text = text;
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.showMessage(text);
        }
    }

    public class ShowNoResultsCommand extends ViewCommand<StationSearchView> {
        ShowNoResultsCommand() {
            super("showNoResults", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.showNoResults();
        }
    }

    public class SetVisibleCommand extends ViewCommand<StationSearchView> {
        public final boolean visible;

        SetVisibleCommand(boolean visible) {
            super("setVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.setVisible(visible);
        }
    }

    public class SetSwitchStateCommand extends ViewCommand<StationSearchView> {
        public final boolean state;

        SetSwitchStateCommand(boolean state) {
            super("setSwitchState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(StationSearchView mvpView) {
            mvpView.setSwitchState(state);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<StationSearchView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StationSearchView mvpView) {
            // apply calls showLoading directly on the view it is given, not through the views loop
            // above, so replay touches only the view being attached.
            mvpView.showLoading();
        }
    }
}
