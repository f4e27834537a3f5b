/*
 * Lets the schedule detail screen survive view detach and re-attach. Each interface method wraps
 * its arguments in a command and files it with viewCommands.beforeApply. It then calls the same
 * method on every attached view, or returns early when none is attached. The command classes
 * further down only store arguments and repeat the call in apply. All of them use
 * AddToEndSingleStrategy, which keeps the latest call of each class in call order, except
 * ScrollToStationCommand, which uses SkipStrategy and is never stored.
 */
package schedule.detail;

import io.welleria.android.timetable.domain.model.ScheduleStation;
import java.util.List;
import rail.ticket.CompartmentAmenity;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state for ScheduleDetailView: each call is queued as a command for views that attach later and
 * forwarded to every attached view.
 */
public class ScheduleDetailViewState extends MvpViewState<ScheduleDetailView> implements ScheduleDetailView {

    @Override
    public void setLoading(boolean loading) {
        SetLoadingCommand command = new SetLoadingCommand(loading);
        // beforeApply runs before the view check so the call is remembered even with no view
        // attached; a view attaching later receives it from the queue.
        viewCommands.beforeApply(command);

        // With no attached view the method stops after queuing, and the command waits for the next
        // attach.
        if (hasNotView()) {
            return;
        }

        for (ScheduleDetailView view : views) {
            view.setLoading(loading);
        }

        viewCommands.afterApply(command);
    }

    /**
     * showContent does not remove a queued error or empty state, since those are other classes.
     * After setLoading(true), showError("x"), setLoading(false), showContent(), the queue is
     * showError("x"), setLoading(false), showContent(), and a re-attached view gets them in that
     * order.
     */
    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleDetailView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A new showError replaces the earlier message in the queue; showError("a") then
     * showError("b") replays only "b".
     */
    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleDetailView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy: beforeApply stores nothing, so scrollToStation(5) made while no view is
     * attached is lost and not replayed.
     */
    @Override
    public void scrollToStation(int index) {
        ScrollToStationCommand command = new ScrollToStationCommand(index);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleDetailView view : views) {
            view.scrollToStation(index);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleDetailView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleDetailView view : views) {
            view.showTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The list reference goes into the command as is, without copying, so replay shows the list's
     * contents at replay time.
     */
    @Override
    public void showStations(List<ScheduleStation> stations) {
        ShowStationsCommand command = new ShowStationsCommand(stations);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleDetailView view : views) {
            view.showStations(stations);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showStationName(String name) {
        ShowStationNameCommand command = new ShowStationNameCommand(name);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleDetailView view : views) {
            view.showStationName(name);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTime(String time) {
        ShowTimeCommand command = new ShowTimeCommand(time);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleDetailView view : views) {
            view.showTime(time);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setNfcAvailable(boolean available) {
        SetNfcAvailableCommand command = new SetNfcAvailableCommand(available);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleDetailView view : views) {
            view.setNfcAvailable(available);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The wildcard type accepts lists of any CompartmentAmenity subtype; the command keeps the
     * same reference.
     */
    @Override
    public void showRoutes(List<? extends CompartmentAmenity> amenities) {
        ShowRoutesCommand command = new ShowRoutesCommand(amenities);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleDetailView view : views) {
            view.showRoutes(amenities);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The snackbar code stays queued, so a re-attached view is asked again to show the snackbar
     * for the last code.
     */
    @Override
    public void showSnackbar(int code) {
        ShowSnackbarCommand command = new ShowSnackbarCommand(code);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScheduleDetailView view : views) {
            view.showSnackbar(code);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command class stores its arguments, and apply makes the same call on the view passed
     * in, which is how queued calls reach a view on attach.
     */
    public class SetLoadingCommand extends ViewCommand<ScheduleDetailView> {
        public final boolean loading;

        SetLoadingCommand(boolean loading) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(ScheduleDetailView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    public class ShowContentCommand extends ViewCommand<ScheduleDetailView> {
        ShowContentCommand() {
            super("showContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ScheduleDetailView mvpView) {
            mvpView.showContent();
        }
    }

    /**
     * Stores the message string exactly as passed to showError.
     */
    public class ShowErrorCommand extends ViewCommand<ScheduleDetailView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ScheduleDetailView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * The only command class in this view state that uses SkipStrategy.
     */
    public class ScrollToStationCommand extends ViewCommand<ScheduleDetailView> {
        public final int index;

        ScrollToStationCommand(int index) {
            super("scrollToStation", SkipStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(ScheduleDetailView mvpView) {
            mvpView.scrollToStation(index);
        }
    }

    /**
     * Queued with AddToEndSingleStrategy, so the empty state comes back on re-attach.
     */
    public class ShowEmptyStateCommand extends ViewCommand<ScheduleDetailView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ScheduleDetailView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class ShowTitleCommand extends ViewCommand<ScheduleDetailView> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ScheduleDetailView mvpView) {
            mvpView.showTitle(title);
        }
    }

    public class ShowStationsCommand extends ViewCommand<ScheduleDetailView> {
        public final List<ScheduleStation> stations;

        ShowStationsCommand(List<ScheduleStation> stations) {
            super("showStations", AddToEndSingleStrategy.class);
            this.stations = stations;
        }

        @Override
        public void apply(ScheduleDetailView mvpView) {
            mvpView.showStations(stations);
        }
    }

    /**
     * Station name and time are separate classes, so each keeps its own latest value in the queue.
     */
    public class ShowStationNameCommand extends ViewCommand<ScheduleDetailView> {
        public final String name;

        ShowStationNameCommand(String name) {
            super("showStationName", AddToEndSingleStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(ScheduleDetailView mvpView) {
            mvpView.showStationName(name);
        }
    }

    public class ShowTimeCommand extends ViewCommand<ScheduleDetailView> {
        public final String time;

        ShowTimeCommand(String time) {
            super("showTime", AddToEndSingleStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(ScheduleDetailView mvpView) {
            mvpView.showTime(time);
        }
    }

    /**
     * The queue holds one NFC availability command, so replay gives the last value set.
     */
    public class SetNfcAvailableCommand extends ViewCommand<ScheduleDetailView> {
        public final boolean available;

        SetNfcAvailableCommand(boolean available) {
            super("setNfcAvailable", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public void apply(ScheduleDetailView mvpView) {
            mvpView.setNfcAvailable(available);
        }
    }

    public class ShowRoutesCommand extends ViewCommand<ScheduleDetailView> {
        public final List<? extends CompartmentAmenity> amenities;

        ShowRoutesCommand(List<? extends CompartmentAmenity> amenities) {
            super("showRoutes", AddToEndSingleStrategy.class);
            this.amenities = amenities;
        }

        @Override
        public void apply(ScheduleDetailView mvpView) {
            mvpView.showRoutes(amenities);
        }
    }

    /**
     * A later showSnackbar replaces the earlier one in the queue, whatever its code.
     */
    public class ShowSnackbarCommand extends ViewCommand<ScheduleDetailView> {
        public final int code;

        ShowSnackbarCommand(int code) {
            super("showSnackbar", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(ScheduleDetailView mvpView) {
            mvpView.showSnackbar(code);
        }
    }
}
