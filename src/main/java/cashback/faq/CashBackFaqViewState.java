/*
 * Keeps the FAQ list for FaqView: showFaqs records a command, passes the list to every attached
 * view, and the queue replays it to views that attach later.
 */
package cashback.faq;

import ru.lorririx.cashback.domain.FaqModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * <p>View State of FaqView: records each call as a command and replays it on re-attached views.
 */
public class CashBackFaqViewState extends MvpViewState<FaqView> implements FaqView {

	public class ShowFaqsCommand extends ViewCommand<FaqView> {

		public final java.util.List<FaqModel> faq;

		ShowFaqsCommand(java.util.List<FaqModel> faq) {
			super("showFaqs", AddToEndSingleStrategy.class);

			this.faq = faq;
		}

		@Override
		public void apply(FaqView mvpView) {
			mvpView.showFaqs(faq);
		}
	}

	@Override
	public void showFaqs(java.util.List<FaqModel> faq) {
		ShowFaqsCommand command = new ShowFaqsCommand(faq);
		// AddToEndSingleStrategy drops any earlier showFaqs command and queues this one, so only
		// the latest list is replayed.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (FaqView view : views) {
			view.showFaqs(faq);
		}

		viewCommands.afterApply(command);
	}

}
