/*
 * Keeps the station-times screen consistent across view detach and re-attach. Each interface
 * method builds a command and lets viewCommands' strategy file it. If any view is attached, the
 * method then calls the same method on each one; with no view it returns right after queuing.
 * AddToEndSingleStrategy commands replace the earlier command of the same class and go to the end
 * of the queue, so a re-attached view receives the latest call of each kind in the order they were
 * last made. SkipStrategy commands are never queued and reach only views attached at call time.
 */
package schedule;

import app.model2.ShowTicketData;
import io.welleria.android.timetable.domain.model.StationTime;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import rail.ticket.PassengerType;

/**
 * <p>View State of StationTimesView: records each call as a command and replays it on re-attached views.
 */
public class StationTimesViewState extends MvpViewState<StationTimesView> implements StationTimesView {
	/**
	 * Carries the flag so the queue can replay it; setLoading(true) followed by setLoading(false)
	 * leaves a single command holding false.
	 */
	public class SetLoadingCommand extends ViewCommand<StationTimesView> {
		public final boolean loading;

		SetLoadingCommand(boolean loading) {
			// The string names the command; the strategy class decides whether and where it is
			// kept in the queue.
			super("setLoading", AddToEndSingleStrategy.class);

			this.loading = loading;
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.setLoading(loading);
		}
	}

	@Override
	public void setLoading(boolean loading) {
		SetLoadingCommand command = new SetLoadingCommand(loading);
		// beforeApply has to run before the early return, since it is the step that stores the
		// call for a view that attaches later.
		viewCommands.beforeApply(command);

		// hasNotView is true when no view is attached; the queued command is then delivered on the
		// next attach instead of now.
		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.setLoading(loading);
		}

		// afterApply is reached only on the path where attached views already received the call.
		viewCommands.afterApply(command);
	}

	/**
	 * A separate class from SetLoadingCommand, so a loading command and a refreshing command can
	 * both sit in the queue at once.
	 */
	public class SetRefreshingCommand extends ViewCommand<StationTimesView> {
		public final boolean refreshing;

		SetRefreshingCommand(boolean refreshing) {
			super("setRefreshing", AddToEndSingleStrategy.class);

			this.refreshing = refreshing;
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.setRefreshing(refreshing);
		}
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		SetRefreshingCommand command = new SetRefreshingCommand(refreshing);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.setRefreshing(refreshing);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Enabled and checked are queued independently, so replay restores both the last enabled flag
	 * and the last checked flag.
	 */
	public class SetFavoriteEnabledCommand extends ViewCommand<StationTimesView> {
		public final boolean enable;

		SetFavoriteEnabledCommand(boolean enable) {
			super("setFavoriteEnabled", AddToEndSingleStrategy.class);

			this.enable = enable;
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.setFavoriteEnabled(enable);
		}
	}

	@Override
	public void setFavoriteEnabled(boolean enable) {
		SetFavoriteEnabledCommand command = new SetFavoriteEnabledCommand(enable);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.setFavoriteEnabled(enable);
		}

		viewCommands.afterApply(command);
	}

	public class SetFavoriteCheckedCommand extends ViewCommand<StationTimesView> {
		public final boolean checked;

		SetFavoriteCheckedCommand(boolean checked) {
			super("setFavoriteChecked", AddToEndSingleStrategy.class);

			this.checked = checked;
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.setFavoriteChecked(checked);
		}
	}

	@Override
	public void setFavoriteChecked(boolean checked) {
		SetFavoriteCheckedCommand command = new SetFavoriteCheckedCommand(checked);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.setFavoriteChecked(checked);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * showProgress and hideProgress are different classes and do not replace each other. Calling
	 * showProgress, hideProgress, showProgress leaves the queue as hideProgress then showProgress,
	 * because the first showProgress is removed and the new one appended, so a re-attached view
	 * ends with progress shown.
	 */
	public class ShowProgressCommand extends ViewCommand<StationTimesView> {
		ShowProgressCommand() {
			super("showProgress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.showProgress();
		}
	}

	@Override
	public void showProgress() {
		ShowProgressCommand command = new ShowProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.showProgress();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Replaces only an earlier hideProgress; whether progress is visible after replay depends on
	 * which of the two was queued last.
	 */
	public class HideProgressCommand extends ViewCommand<StationTimesView> {
		HideProgressCommand() {
			super("hideProgress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.hideProgress();
		}
	}

	@Override
	public void hideProgress() {
		HideProgressCommand command = new HideProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.hideProgress();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Both strings are kept so a view attaching later sees the last notification again; a second
	 * notification replaces the first in the queue.
	 */
	public class ShowNotificationCommand extends ViewCommand<StationTimesView> {
		public final String subtitle;

		public final String message;

		ShowNotificationCommand(String subtitle, String message) {
			super("showNotification", AddToEndSingleStrategy.class);

			this.subtitle = subtitle;
			this.message = message;
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.showNotification(subtitle, message);
		}
	}

	@Override
	public void showNotification(String subtitle, String message) {
		ShowNotificationCommand command = new ShowNotificationCommand(subtitle, message);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.showNotification(subtitle, message);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * All five arguments travel together; a new showTimetable call replaces the whole earlier set,
	 * not single flags.
	 */
	public class ShowTimetableCommand extends ViewCommand<StationTimesView> {
		public final ShowTicketData show;

		public final PassengerType passengerType;

		public final boolean showZalroRixView;

		public final boolean isOfflineMode;

		public final boolean showNfcButton;

		ShowTimetableCommand(ShowTicketData show, PassengerType passengerType, boolean showZalroRixView, boolean isOfflineMode, boolean showNfcButton) {
			super("showTimetable", AddToEndSingleStrategy.class);

			this.show = show;
			this.passengerType = passengerType;
			this.showZalroRixView = showZalroRixView;
			this.isOfflineMode = isOfflineMode;
			this.showNfcButton = showNfcButton;
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.showTimetable(show, passengerType, showZalroRixView, isOfflineMode, showNfcButton);
		}
	}

	@Override
	public void showTimetable(ShowTicketData show, PassengerType passengerType, boolean showZalroRixView, boolean isOfflineMode, boolean showNfcButton) {
		ShowTimetableCommand command = new ShowTimetableCommand(show, passengerType, showZalroRixView, isOfflineMode, showNfcButton);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.showTimetable(show, passengerType, showZalroRixView, isOfflineMode, showNfcButton);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Holds the caller's list itself, with no copy, so changes made to that list after the call
	 * are what a later replay shows.
	 */
	public class ShowStationsCommand extends ViewCommand<StationTimesView> {
		public final java.util.List<StationTime> stations;

		ShowStationsCommand(java.util.List<StationTime> stations) {
			super("showStations", AddToEndSingleStrategy.class);

			this.stations = stations;
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.showStations(stations);
		}
	}

	@Override
	public void showStations(java.util.List<StationTime> stations) {
		ShowStationsCommand command = new ShowStationsCommand(stations);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.showStations(stations);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Carries no data, so the queue holds at most one showError, placed by its latest call.
	 */
	public class ShowErrorCommand extends ViewCommand<StationTimesView> {
		ShowErrorCommand() {
			super("showError", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.showError();
		}
	}

	@Override
	public void showError() {
		ShowErrorCommand command = new ShowErrorCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.showError();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * clearStations and showStations are queued separately. For showStations(a), clearStations(),
	 * showStations(b), the queue keeps clearStations then showStations(b), so replay clears and
	 * then shows b.
	 */
	public class ClearStationsCommand extends ViewCommand<StationTimesView> {
		ClearStationsCommand() {
			super("clearStations", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.clearStations();
		}
	}

	@Override
	public void clearStations() {
		ClearStationsCommand command = new ClearStationsCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.clearStations();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Later content commands of other classes do not remove it, so replay repeats hideContent at
	 * the place of its last call.
	 */
	public class HideContentCommand extends ViewCommand<StationTimesView> {
		HideContentCommand() {
			super("hideContent", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.hideContent();
		}
	}

	@Override
	public void hideContent() {
		HideContentCommand command = new HideContentCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.hideContent();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Stays queued like the other state commands, so a re-attached view shows the unavailable
	 * state again.
	 */
	public class ShowScheduleUnavailableCommand extends ViewCommand<StationTimesView> {
		ShowScheduleUnavailableCommand() {
			super("showScheduleUnavailable", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.showScheduleUnavailable();
		}
	}

	@Override
	public void showScheduleUnavailable() {
		ShowScheduleUnavailableCommand command = new ShowScheduleUnavailableCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.showScheduleUnavailable();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Because the command stays queued, a re-attached view is asked again to show the NFC dialog.
	 */
	public class ShowEnableNfcDialogCommand extends ViewCommand<StationTimesView> {
		ShowEnableNfcDialogCommand() {
			super("showEnableNfcDialog", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.showEnableNfcDialog();
		}
	}

	@Override
	public void showEnableNfcDialog() {
		ShowEnableNfcDialogCommand command = new ShowEnableNfcDialogCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.showEnableNfcDialog();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Same replay rule as the NFC dialog: the confirmation is requested again when a view
	 * re-attaches.
	 */
	public class ShowZalroRixConfirmationCommand extends ViewCommand<StationTimesView> {
		ShowZalroRixConfirmationCommand() {
			super("showZalroRixConfirmation", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.showZalroRixConfirmation();
		}
	}

	@Override
	public void showZalroRixConfirmation() {
		ShowZalroRixConfirmationCommand command = new ShowZalroRixConfirmationCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.showZalroRixConfirmation();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * SkipStrategy: the index reaches only views attached at call time; showStationIndex(3) with
	 * no view attached is lost and never replayed.
	 */
	public class ShowStationIndexCommand extends ViewCommand<StationTimesView> {
		public final int index;

		ShowStationIndexCommand(int index) {
			super("showStationIndex", SkipStrategy.class);

			this.index = index;
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.showStationIndex(index);
		}
	}

	@Override
	public void showStationIndex(int index) {
		ShowStationIndexCommand command = new ShowStationIndexCommand(index);
		viewCommands.beforeApply(command);

		// For SkipStrategy commands beforeApply stored nothing, so this return drops the call
		// altogether.
		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.showStationIndex(index);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * A Skip command with no data; a screen detached at call time never receives the clear.
	 */
	public class ClearSelectionCommand extends ViewCommand<StationTimesView> {
		ClearSelectionCommand() {
			super("clearSelection", SkipStrategy.class);
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.clearSelection();
		}
	}

	@Override
	public void clearSelection() {
		ClearSelectionCommand command = new ClearSelectionCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.clearSelection();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Unlike the error and unavailable states, the empty state is not queued, so a view that
	 * re-attaches does not get it back.
	 */
	public class ShowEmptyStateCommand extends ViewCommand<StationTimesView> {
		ShowEmptyStateCommand() {
			super("showEmptyState", SkipStrategy.class);
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.showEmptyState();
		}
	}

	@Override
	public void showEmptyState() {
		ShowEmptyStateCommand command = new ShowEmptyStateCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.showEmptyState();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * A Skip command, so showing route details happens once, for the views attached at that moment
	 * only.
	 */
	public class ShowRouteDetailsCommand extends ViewCommand<StationTimesView> {
		ShowRouteDetailsCommand() {
			super("showRouteDetails", SkipStrategy.class);
		}

		@Override
		public void apply(StationTimesView mvpView) {
			mvpView.showRouteDetails();
		}
	}

	@Override
	public void showRouteDetails() {
		ShowRouteDetailsCommand command = new ShowRouteDetailsCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (StationTimesView view : views) {
			view.showRouteDetails();
		}

		viewCommands.afterApply(command);
	}

}
