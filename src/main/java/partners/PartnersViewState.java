/*
 * Moxy view state for PartnersView with eight calls. Each call wraps its arguments in a command
 * and passes it to viewCommands.beforeApply. If no view is attached it returns; otherwise it calls
 * every attached view and then afterApply. Filters, the sorting label, hiding the filter button
 * and compact mode use AddToEndSingleStrategy, so views that attach later get the latest of each.
 * Sorting, the top margin, and showing or dismissing the bottom sheet use SkipStrategy and reach
 * only the views attached at the call.
 */
package partners;

import partner.view.SortOrder;
import ru.lorririx.cashback.domain.PartnersFilter;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * <p>View State of PartnersView: records each call as a command and replays it on re-attached views.
 */
public class PartnersViewState extends MvpViewState<PartnersView> implements PartnersView {

	public class ShowFiltersCommand extends ViewCommand<PartnersView> {

		public final java.util.List<PartnersFilter> filters;

		ShowFiltersCommand(java.util.List<PartnersFilter> filters) {
			super("showFilters", AddToEndSingleStrategy.class);

			this.filters = filters;
		}

		@Override
		public void apply(PartnersView mvpView) {
			mvpView.showFilters(filters);
		}
	}

	/**
	 * Only the most recent filters list is replayed, and it is the same list object the caller
	 * passed.
	 */
	@Override
	public void showFilters(java.util.List<PartnersFilter> filters) {
		ShowFiltersCommand command = new ShowFiltersCommand(filters);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnersView view : views) {
			view.showFilters(filters);
		}

		viewCommands.afterApply(command);
	}

	public class ShowSortingCommand extends ViewCommand<PartnersView> {

		public final SortOrder sorting;

		ShowSortingCommand(SortOrder sorting) {
			super("showSorting", SkipStrategy.class);

			this.sorting = sorting;
		}

		@Override
		public void apply(PartnersView mvpView) {
			mvpView.showSorting(sorting);
		}
	}

	/**
	 * Skipped, so a view that attaches later gets no sorting from this call. Of the sorting, only
	 * the updateSortingLabel command is replayed.
	 */
	@Override
	public void showSorting(SortOrder sorting) {
		ShowSortingCommand command = new ShowSortingCommand(sorting);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnersView view : views) {
			view.showSorting(sorting);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Carries no data, so every instance is alike.
	 */
	public class DismissBottomSheetCommand extends ViewCommand<PartnersView> {

		DismissBottomSheetCommand() {
			super("dismissBottomSheet", SkipStrategy.class);

		}

		@Override
		public void apply(PartnersView mvpView) {
			mvpView.dismissBottomSheet();
		}
	}

	/**
	 * Both bottom-sheet calls are skipped, so a view that attaches later gets neither a show nor a
	 * dismiss from this state.
	 */
	@Override
	public void dismissBottomSheet() {
		DismissBottomSheetCommand command = new DismissBottomSheetCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnersView view : views) {
			view.dismissBottomSheet();
		}

		viewCommands.afterApply(command);
	}

	public class HideFilterButtonCommand extends ViewCommand<PartnersView> {

		HideFilterButtonCommand() {
			super("hideFilterButton", AddToEndSingleStrategy.class);

		}

		@Override
		public void apply(PartnersView mvpView) {
			mvpView.hideFilterButton();
		}
	}

	/**
	 * Once called, this stays queued, and every view that attaches later is told again to hide the
	 * button. None of these calls shows it again.
	 */
	@Override
	public void hideFilterButton() {
		HideFilterButtonCommand command = new HideFilterButtonCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnersView view : views) {
			view.hideFilterButton();
		}

		viewCommands.afterApply(command);
	}

	public class SetContentTopMarginCommand extends ViewCommand<PartnersView> {

		public final int topMargin;

		SetContentTopMarginCommand(int topMargin) {
			super("setContentTopMargin", SkipStrategy.class);

			this.topMargin = topMargin;
		}

		@Override
		public void apply(PartnersView mvpView) {
			mvpView.setContentTopMargin(topMargin);
		}
	}

	/**
	 * The margin reaches only the views attached now. A view that attaches later needs a new call
	 * to get it.
	 */
	@Override
	public void setContentTopMargin(int topMargin) {
		SetContentTopMarginCommand command = new SetContentTopMarginCommand(topMargin);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnersView view : views) {
			view.setContentTopMargin(topMargin);
		}

		viewCommands.afterApply(command);
	}

	public class ShowBottomSheetCommand extends ViewCommand<PartnersView> {

		ShowBottomSheetCommand() {
			super("showBottomSheet", SkipStrategy.class);

		}

		@Override
		public void apply(PartnersView mvpView) {
			mvpView.showBottomSheet();
		}
	}

	/**
	 * A sheet requested while no view is attached is never shown, because nothing is kept for
	 * replay.
	 */
	@Override
	public void showBottomSheet() {
		ShowBottomSheetCommand command = new ShowBottomSheetCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnersView view : views) {
			view.showBottomSheet();
		}

		viewCommands.afterApply(command);
	}

	public class UpdateSortingLabelCommand extends ViewCommand<PartnersView> {

		public final SortOrder sorting;

		UpdateSortingLabelCommand(SortOrder sorting) {
			super("updateSortingLabel", AddToEndSingleStrategy.class);

			this.sorting = sorting;
		}

		@Override
		public void apply(PartnersView mvpView) {
			mvpView.updateSortingLabel(sorting);
		}
	}

	/**
	 * Repeated calls leave only the newest label queued. For example, two calls before attach
	 * replay just the second.
	 */
	@Override
	public void updateSortingLabel(SortOrder sorting) {
		UpdateSortingLabelCommand command = new UpdateSortingLabelCommand(sorting);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnersView view : views) {
			view.updateSortingLabel(sorting);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The newest flag replaces any earlier one in the queue. If true is followed by false, only
	 * false is replayed.
	 */
	public class SetCompactCommand extends ViewCommand<PartnersView> {

		public final boolean compact;

		SetCompactCommand(boolean compact) {
			super("setCompact", AddToEndSingleStrategy.class);

			this.compact = compact;
		}

		@Override
		public void apply(PartnersView mvpView) {
			mvpView.setCompact(compact);
		}
	}

	@Override
	public void setCompact(boolean compact) {
		SetCompactCommand command = new SetCompactCommand(compact);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnersView view : views) {
			view.setCompact(compact);
		}

		viewCommands.afterApply(command);
	}

}
