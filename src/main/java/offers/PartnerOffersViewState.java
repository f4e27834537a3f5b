/*
 * Moxy view state for PartnerOffersView with four calls, all routed through viewCommands before
 * they reach the attached views. Sorting and layout state use SkipStrategy, so they are never
 * replayed. The offers list and the sorting title use AddToEndSingleStrategy, so a view that
 * attaches later gets the latest of each. A call made while no view is attached stops after
 * beforeApply.
 */
package offers;

import partner.view.OfferViewData;
import partner.view.SortOrder;
import app.partners.PartnerOffersView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * <p>View State of PartnerOffersView: records each call as a command and replays it on re-attached views.
 */
public class PartnerOffersViewState extends MvpViewState<PartnerOffersView> implements PartnerOffersView {

	/**
	 * Skipped commands are not kept, so a re-attached view does not get the chosen sorting back
	 * from this command.
	 */
	public class ShowSortingCommand extends ViewCommand<PartnerOffersView> {

		public final SortOrder sorting;

		ShowSortingCommand(SortOrder sorting) {
			super("showSorting", SkipStrategy.class);

			this.sorting = sorting;
		}

		@Override
		public void apply(PartnerOffersView mvpView) {
			mvpView.showSorting(sorting);
		}
	}

	/**
	 * Only views attached at the moment of the call see the sorting.
	 */
	@Override
	public void showSorting(SortOrder sorting) {
		ShowSortingCommand command = new ShowSortingCommand(sorting);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnerOffersView view : views) {
			view.showSorting(sorting);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Holds the int state as given, with no range check.
	 */
	public class ShowLayoutStateCommand extends ViewCommand<PartnerOffersView> {

		public final int state;

		ShowLayoutStateCommand(int state) {
			super("showLayoutState", SkipStrategy.class);

			this.state = state;
		}

		@Override
		public void apply(PartnerOffersView mvpView) {
			mvpView.showLayoutState(state);
		}
	}

	/**
	 * A view that is re-created later does not get its last layout state back from here. It needs
	 * a new call.
	 */
	@Override
	public void showLayoutState(int state) {
		ShowLayoutStateCommand command = new ShowLayoutStateCommand(state);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnerOffersView view : views) {
			view.showLayoutState(state);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Only the newest partners list stays queued, held by reference to the caller's list.
	 */
	public class ShowPartnersCommand extends ViewCommand<PartnerOffersView> {

		public final java.util.List<OfferViewData> partners;

		ShowPartnersCommand(java.util.List<OfferViewData> partners) {
			super("showPartners", AddToEndSingleStrategy.class);

			this.partners = partners;
		}

		@Override
		public void apply(PartnerOffersView mvpView) {
			mvpView.showPartners(partners);
		}
	}

	/**
	 * Calling twice before a view attaches replays only the second list.
	 */
	@Override
	public void showPartners(java.util.List<OfferViewData> partners) {
		ShowPartnersCommand command = new ShowPartnersCommand(partners);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnerOffersView view : views) {
			view.showPartners(partners);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The field named string holds a SortOrder, and the newest one replaces any queued earlier
	 * title.
	 */
	public class ShowSortingTitleCommand extends ViewCommand<PartnerOffersView> {

		public final SortOrder string;

		ShowSortingTitleCommand(SortOrder string) {
			super("showSortingTitle", AddToEndSingleStrategy.class);

			this.string = string;
		}

		@Override
		public void apply(PartnerOffersView mvpView) {
			mvpView.showSortingTitle(string);
		}
	}

	/**
	 * Unlike showSorting, this title is replayed to views that attach later.
	 */
	@Override
	public void showSortingTitle(SortOrder string) {
		ShowSortingTitleCommand command = new ShowSortingTitleCommand(string);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnerOffersView view : views) {
			view.showSortingTitle(string);
		}

		viewCommands.afterApply(command);
	}

}
