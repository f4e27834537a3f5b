/*
 * Moxy view state for PartnersView with one call. showPartners queues its list with
 * AddToEndSingleStrategy and sends it to the attached views, so a view that attaches later gets
 * only the latest list.
 */
package partnerlist;

import app.partners.view.PartnersView;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import partner.view.PartnerViewData;

/**
 * <p>View State of PartnersView: records each call as a command and replays it on re-attached views.
 */
public class PartnersListViewState extends MvpViewState<PartnersView> implements PartnersView {

	public class ShowPartnersCommand extends ViewCommand<PartnersView> {

		public final List<PartnerViewData> partners;

		ShowPartnersCommand(List<PartnerViewData> partners) {
			super("showPartners", AddToEndSingleStrategy.class);

			this.partners = partners;
		}

		@Override
		public void apply(PartnersView mvpView) {
			mvpView.showPartners(partners);
		}
	}

	/**
	 * The command keeps a reference to the caller's list rather than a copy. With no view
	 * attached, the list waits in the queue for the next view.
	 */
	@Override
	public void showPartners(List<PartnerViewData> partners) {
		ShowPartnersCommand command = new ShowPartnersCommand(partners);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnersView view : views) {
			view.showPartners(partners);
		}

		viewCommands.afterApply(command);
	}
}
