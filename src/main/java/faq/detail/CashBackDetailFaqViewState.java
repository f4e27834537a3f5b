/*
 * Turns each showTexts call into a queued command and forwards the call to every view that is
 * attached at the time.
 */
package faq.detail;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * <p>View State of CashBackDetailFaqView: records each call as a command and replays it on re-attached views.
 */
public class CashBackDetailFaqViewState extends MvpViewState<CashBackDetailFaqView> implements CashBackDetailFaqView {

	public class ShowTextsCommand extends ViewCommand<CashBackDetailFaqView> {

		public final String title;

		public final String text;

		ShowTextsCommand(String title, String text) {
			// AddToEndSingleStrategy keeps only the latest showTexts command, so a view attached
			// later gets the newest title and text once.
			super("showTexts", AddToEndSingleStrategy.class);

			this.title = title;
			this.text = text;
		}

		@Override
		public void apply(CashBackDetailFaqView mvpView) {
			mvpView.showTexts(title, text);
		}
	}

	@Override
	public void showTexts(String title, String text) {
		ShowTextsCommand command = new ShowTextsCommand(title, text);
		viewCommands.beforeApply(command);

		// With no view attached, the command has already been queued by beforeApply and will be
		// replayed later, and afterApply is skipped.
		if (hasNotView()) {
			return;
		}

		for (CashBackDetailFaqView view : views) {
			view.showTexts(title, text);
		}

		viewCommands.afterApply(command);
	}

}
