/*
 * Records every SchedulerView call and passes it on, so the screen can be rebuilt when a view
 * attaches after the call was made. Each interface method wraps its arguments in a matching inner
 * command object and hands it to the inherited viewCommands queue. It then calls the same method
 * on each view in the inherited views collection. Each command's strategy class decides what the
 * queue does with it: every command except the tab selection uses AddToEndSingleStrategy, so only
 * the latest call of each kind is kept, while SkipStrategy keeps selectTab out of the queue. When
 * a view attaches, MvpViewState replays the queued commands through their apply methods in queue
 * order.
 */
package app.schedule;

import app.model2.DateTab;
import app.model2.HeaderData;
import io.welleria.android.timetable.domain.model.TravelModel;
import io.welleria.android.timetable.presentation.viewmodel.TrainCategoryViewModel;
import java.util.List;
import org.threeten.bp.LocalDate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state for SchedulerView: each call is queued as a command for views that attach later and
 * forwarded to every attached view.
 */
public class TimetableSearchViewState extends MvpViewState<SchedulerView> implements SchedulerView {

    /**
     * Every method below follows the same steps: record the command first, stop if no view is
     * attached, otherwise forward the call to each attached view and finish with afterApply. The
     * value is stored even when no view is attached, which is what lets a view that attaches later
     * still receive it.
     */
    @Override
    public void setFilterEnabled(boolean visible) {
        // A fresh command captures the argument per call; under AddToEndSingleStrategy it replaces
        // the previous setFilterEnabled command in the queue instead of piling up, so
        // setFilterEnabled(true) followed by setFilterEnabled(false) leaves only false to replay.
        SetFilterEnabledCommand command = new SetFilterEnabledCommand(visible);
        // beforeApply runs ahead of the view check so the queue is updated even when nothing is
        // attached; moving it below the early return would drop calls made while no view is
        // present.
        viewCommands.beforeApply(command);

        // With no attached view the method returns here, skipping both the forwarding loop and
        // afterApply; the queued command reaches the view when it attaches instead.
        if (hasNotView()) {
            return;
        }

        // Attached views get the live call directly; the queued command is not applied to them
        // here, so each current view sees the call once.
        for (SchedulerView view : views) {
            view.setFilterEnabled(visible);
        }

        // afterApply lets the strategy adjust the queue once the views have been updated; it is
        // reached only when at least one view was attached.
        viewCommands.afterApply(command);
    }

    /**
     * Has its own tag, separate from setFilterEnabled, so filter visibility and filter enabled
     * state are queued independently and both are replayed.
     */
    @Override
    public void setFilterVisible(boolean visible) {
        SetFilterVisibleCommand command = new SetFilterVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.setFilterVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setDepartureClearVisible(boolean visible) {
        SetDepartureClearVisibleCommand command = new SetDepartureClearVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.setDepartureClearVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setDividerVisible(boolean visible) {
        SetDividerVisibleCommand command = new SetDividerVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.setDividerVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The list is handed to the command by reference and not copied, so a caller that mutates it
     * after this call changes what a later-attaching view receives on replay.
     */
    @Override
    public void showTrainCategories(List<TrainCategoryViewModel> filter) {
        ShowTrainCategoriesCommand command = new ShowTrainCategoriesCommand(filter);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showTrainCategories(filter);
        }

        viewCommands.afterApply(command);
    }

    /**
     * showEmpty, hideContent, showLoading and showError each have a separate tag, so the queue can
     * hold several of them at once, ordered by when each was last called. For example showLoading,
     * showError, showLoading leaves the queue as showError then showLoading, so replay applies
     * showLoading last.
     */
    @Override
    public void showEmpty() {
        ShowEmptyCommand command = new ShowEmptyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showEmpty();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no argument, but its command is still queued, so a reattached view has hideContent
     * applied again in its place among the other state commands.
     */
    @Override
    public void hideContent() {
        HideContentCommand command = new HideContentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.hideContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Title and subtitle are separate commands, so replay restores both; a null title is stored
     * and forwarded as is, since nothing here checks it.
     */
    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showTitle(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the last refreshing flag is kept; if setRefreshing(true) is never followed by a false
     * call, every view that attaches later gets setRefreshing(true) again on replay.
     */
    @Override
    public void setRefreshing(boolean active) {
        SetRefreshingCommand command = new SetRefreshingCommand(active);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.setRefreshing(active);
        }

        viewCommands.afterApply(command);
    }

    /**
     * All five arguments travel in one command, so a later call replaces the whole set at once
     * rather than individual values; the models list is kept by reference, as with the train
     * categories.
     */
    @Override
    public void showSchedulers(List<TravelModel> models, int currentTab, LocalDate date, boolean isOfflineMode, boolean isNfcAvailable) {
        ShowSchedulersCommand command = new ShowSchedulersCommand(models, currentTab, date, isOfflineMode, isNfcAvailable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showSchedulers(models, currentTab, date, isOfflineMode, isNfcAvailable);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stored under its own tag, so the last station shown is restored independently of the title
     * and subtitle.
     */
    @Override
    public void showStation(String station) {
        ShowStationCommand command = new ShowStationCommand(station);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showStation(station);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued with AddToEndSingleStrategy rather than skipped, so a view attaching later receives
     * the last header again on replay.
     */
    @Override
    public void showTrainDetails(DateTab header) {
        ShowTrainDetailsCommand command = new ShowTrainDetailsCommand(header);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showTrainDetails(header);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        SetButtonEnabledCommand command = new SetButtonEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.setButtonEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * showRetry and hideRetry are distinct commands, so both may sit in the queue: showRetry then
     * hideRetry replays show then hide, while hideRetry then showRetry replays hide then show.
     */
    @Override
    public void showRetry() {
        ShowRetryCommand command = new ShowRetryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showRetry();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideRetry() {
        HideRetryCommand command = new HideRetryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.hideRetry();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the latest load-more flag survives in the queue; earlier values are removed when a new
     * one arrives.
     */
    @Override
    public void setLoadMore(boolean loadMore) {
        SetLoadMoreCommand command = new SetLoadMoreCommand(loadMore);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.setLoadMore(loadMore);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Independent of the isNfcAvailable flag passed to showSchedulers; each is queued under its
     * own tag and replayed separately.
     */
    @Override
    public void setNfcEnabled(boolean nfc) {
        SetNfcEnabledCommand command = new SetNfcEnabledCommand(nfc);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.setNfcEnabled(nfc);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Although it takes no argument, the command stays in the queue, so each newly attached view
     * has showCalendar applied again during replay.
     */
    @Override
    public void showCalendar() {
        ShowCalendarCommand command = new ShowCalendarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showCalendar();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The only method whose command uses SkipStrategy: it is not kept in the queue, so with no
     * view attached the index is lost and a view attaching later does not get it; the currentTab
     * argument of a queued showSchedulers call is still replayed.
     */
    @Override
    public void selectTab(int index) {
        SelectTabCommand command = new SelectTabCommand(index);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.selectTab(index);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued with AddToEndSingleStrategy, so the last message is delivered again to each view that
     * attaches later, not only once.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Kept in the queue like showLoading but under its own tag, so replay order between the two
     * follows which was called last.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command keeps the same LocalDate instance; since threetenbp dates are immutable, replay
     * delivers exactly the value given.
     */
    @Override
    public void showSortOrder(LocalDate dateTime) {
        ShowSortOrderCommand command = new ShowSortOrderCommand(dateTime);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showSortOrder(dateTime);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The HeaderData reference is stored as given and replayed to later views without copying.
     */
    @Override
    public void showFilter(HeaderData headerData) {
        ShowFilterCommand command = new ShowFilterCommand(headerData);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showFilter(headerData);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Visibility of the favorite control and the favorite state itself are separate commands, so
     * replay restores both, each from its own last call.
     */
    @Override
    public void setFavoriteVisible(boolean visible) {
        SetFavoriteVisibleCommand command = new SetFavoriteVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.setFavoriteVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSubtitle(String subtitle) {
        ShowSubtitleCommand command = new ShowSubtitleCommand(subtitle);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.showSubtitle(subtitle);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stored under a tag different from setFavoriteVisible, so replacing one leaves the other in
     * the queue.
     */
    @Override
    public void setFavorite(boolean favorite) {
        SetFavoriteCommand command = new SetFavoriteCommand(favorite);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SchedulerView view : views) {
            view.setFavorite(favorite);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command below pairs a tag, the interface method name, with a strategy class and stores
     * the call's arguments in public final fields; apply repeats the original call on a view
     * during replay. As non-static inner classes, every instance also holds a reference to this
     * view state.
     */
    public class SetFilterEnabledCommand extends ViewCommand<SchedulerView> {
        /**
         * Captured argument; final, so the replayed value is the one fixed when the command was
         * created.
         */
        public final boolean visible;

        /**
         * Package-private constructor, so code outside this package cannot create commands; the
         * tag string matches the interface method name.
         */
        SetFilterEnabledCommand(boolean visible) {
            super("setFilterEnabled", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        /**
         * Invoked when the queue replays to an attaching view; it only calls the view and does not
         * touch the queue.
         */
        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.setFilterEnabled(visible);
        }
    }

    public class SetFilterVisibleCommand extends ViewCommand<SchedulerView> {
        public final boolean visible;

        SetFilterVisibleCommand(boolean visible) {
            super("setFilterVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.setFilterVisible(visible);
        }
    }

    public class SetDepartureClearVisibleCommand extends ViewCommand<SchedulerView> {
        public final boolean visible;

        SetDepartureClearVisibleCommand(boolean visible) {
            super("setDepartureClearVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.setDepartureClearVisible(visible);
        }
    }

    public class SetDividerVisibleCommand extends ViewCommand<SchedulerView> {
        public final boolean visible;

        SetDividerVisibleCommand(boolean visible) {
            super("setDividerVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.setDividerVisible(visible);
        }
    }

    public class ShowTrainCategoriesCommand extends ViewCommand<SchedulerView> {
        /**
         * Same list instance the caller passed, not a copy.
         */
        public final List<TrainCategoryViewModel> filter;

        ShowTrainCategoriesCommand(List<TrainCategoryViewModel> filter) {
            super("showTrainCategories", AddToEndSingleStrategy.class);
            this.filter = filter;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showTrainCategories(filter);
        }
    }

    /**
     * Argument-free command: every instance is equivalent, so replacing an older one only moves it
     * to the end of the queue.
     */
    public class ShowEmptyCommand extends ViewCommand<SchedulerView> {
        ShowEmptyCommand() {
            super("showEmpty", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showEmpty();
        }
    }

    public class HideContentCommand extends ViewCommand<SchedulerView> {
        HideContentCommand() {
            super("hideContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.hideContent();
        }
    }

    public class ShowTitleCommand extends ViewCommand<SchedulerView> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showTitle(title);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SchedulerView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showLoading();
        }
    }

    public class ShowErrorCommand extends ViewCommand<SchedulerView> {
        ShowErrorCommand() {
            super("showError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showError();
        }
    }

    public class SetRefreshingCommand extends ViewCommand<SchedulerView> {
        public final boolean active;

        SetRefreshingCommand(boolean active) {
            super("setRefreshing", AddToEndSingleStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.setRefreshing(active);
        }
    }

    /**
     * Holds every showSchedulers argument so replay passes the identical five values together.
     */
    public class ShowSchedulersCommand extends ViewCommand<SchedulerView> {
        public final List<TravelModel> models;
        /**
         * Replayed as given even though selectTab calls are never queued.
         */
        public final int currentTab;
        public final LocalDate date;
        public final boolean isOfflineMode;
        public final boolean isNfcAvailable;

        ShowSchedulersCommand(List<TravelModel> models, int currentTab, LocalDate date, boolean isOfflineMode, boolean isNfcAvailable) {
            super("showSchedulers", AddToEndSingleStrategy.class);
            this.models = models;
            this.currentTab = currentTab;
            this.date = date;
            this.isOfflineMode = isOfflineMode;
            this.isNfcAvailable = isNfcAvailable;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showSchedulers(models, currentTab, date, isOfflineMode, isNfcAvailable);
        }
    }

    public class ShowStationCommand extends ViewCommand<SchedulerView> {
        public final String station;

        ShowStationCommand(String station) {
            super("showStation", AddToEndSingleStrategy.class);
            this.station = station;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showStation(station);
        }
    }

    public class ShowTrainDetailsCommand extends ViewCommand<SchedulerView> {
        public final DateTab header;

        ShowTrainDetailsCommand(DateTab header) {
            super("showTrainDetails", AddToEndSingleStrategy.class);
            this.header = header;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showTrainDetails(header);
        }
    }

    public class SetButtonEnabledCommand extends ViewCommand<SchedulerView> {
        public final boolean enabled;

        SetButtonEnabledCommand(boolean enabled) {
            super("setButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.setButtonEnabled(enabled);
        }
    }

    public class ShowRetryCommand extends ViewCommand<SchedulerView> {
        ShowRetryCommand() {
            super("showRetry", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showRetry();
        }
    }

    public class HideRetryCommand extends ViewCommand<SchedulerView> {
        HideRetryCommand() {
            super("hideRetry", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.hideRetry();
        }
    }

    public class SetLoadMoreCommand extends ViewCommand<SchedulerView> {
        public final boolean loadMore;

        SetLoadMoreCommand(boolean loadMore) {
            super("setLoadMore", AddToEndSingleStrategy.class);
            this.loadMore = loadMore;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.setLoadMore(loadMore);
        }
    }

    public class SetNfcEnabledCommand extends ViewCommand<SchedulerView> {
        public final boolean nfc;

        SetNfcEnabledCommand(boolean nfc) {
            super("setNfcEnabled", AddToEndSingleStrategy.class);
            this.nfc = nfc;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.setNfcEnabled(nfc);
        }
    }

    public class ShowCalendarCommand extends ViewCommand<SchedulerView> {
        ShowCalendarCommand() {
            super("showCalendar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showCalendar();
        }
    }

    /**
     * Uses SkipStrategy, so beforeApply never adds it to the queue and replay never reaches its
     * apply; the view only gets this index through the direct call in selectTab.
     */
    public class SelectTabCommand extends ViewCommand<SchedulerView> {
        public final int index;

        SelectTabCommand(int index) {
            super("selectTab", SkipStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.selectTab(index);
        }
    }

    public class ShowMessageCommand extends ViewCommand<SchedulerView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class HideProgressCommand extends ViewCommand<SchedulerView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Field is named dateTime but holds a LocalDate, which carries no time of day.
     */
    public class ShowSortOrderCommand extends ViewCommand<SchedulerView> {
        public final LocalDate dateTime;

        ShowSortOrderCommand(LocalDate dateTime) {
            super("showSortOrder", AddToEndSingleStrategy.class);
            this.dateTime = dateTime;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showSortOrder(dateTime);
        }
    }

    public class ShowFilterCommand extends ViewCommand<SchedulerView> {
        public final HeaderData headerData;

        ShowFilterCommand(HeaderData headerData) {
            super("showFilter", AddToEndSingleStrategy.class);
            this.headerData = headerData;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showFilter(headerData);
        }
    }

    public class SetFavoriteVisibleCommand extends ViewCommand<SchedulerView> {
        public final boolean visible;

        SetFavoriteVisibleCommand(boolean visible) {
            super("setFavoriteVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.setFavoriteVisible(visible);
        }
    }

    public class ShowSubtitleCommand extends ViewCommand<SchedulerView> {
        public final String subtitle;

        ShowSubtitleCommand(String subtitle) {
            super("showSubtitle", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.showSubtitle(subtitle);
        }
    }

    /**
     * Last command class; it follows the same pattern, with its flag replayed from the most recent
     * setFavorite call.
     */
    public class SetFavoriteCommand extends ViewCommand<SchedulerView> {
        public final boolean favorite;

        SetFavoriteCommand(boolean favorite) {
            super("setFavorite", AddToEndSingleStrategy.class);
            this.favorite = favorite;
        }

        @Override
        public void apply(SchedulerView mvpView) {
            mvpView.setFavorite(favorite);
        }
    }
}
