/*
 * Holds the latest offer for PartnerOfferInfoView: showOffer queues a ShowOfferCommand, replacing
 * any earlier one, and calls every attached view directly.
 */
package details;

import partner.view.OfferViewData;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * <p>View State of PartnerOfferInfoView: records each call as a command and replays it on re-attached views.
 */
public class PartnerOfferInfoViewState extends MvpViewState<PartnerOfferInfoView> implements PartnerOfferInfoView {

	public class ShowOfferCommand extends ViewCommand<PartnerOfferInfoView> {

		public final OfferViewData offer;

		ShowOfferCommand(OfferViewData offer) {
			super("showOffer", AddToEndSingleStrategy.class);

			this.offer = offer;
		}

		@Override
		public void apply(PartnerOfferInfoView mvpView) {
			mvpView.showOffer(offer);
		}
	}

	@Override
	public void showOffer(OfferViewData offer) {
		ShowOfferCommand command = new ShowOfferCommand(offer);
		viewCommands.beforeApply(command);

		// The command was queued by beforeApply, so with no view attached the offer still reaches
		// the next view that attaches.
		if (hasNotView()) {
			return;
		}

		for (PartnerOfferInfoView view : views) {
			view.showOffer(offer);
		}

		viewCommands.afterApply(command);
	}

}
