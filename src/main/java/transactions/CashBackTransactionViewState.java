/*
 * Passes the three CashBackTransactionView calls from the presenter to attached views, recording
 * each in Moxy's command queue first. showTransactions and showLoading keep only their latest
 * call, so a view attaching later gets the current list and loading flag. showError is delivered
 * only to views attached at the time of the call.
 */
package transactions;

import ru.lorririx.cashback.domain.CashBackTransaction;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * <p>View State of CashBackTransactionView: records each call as a command and replays it on re-attached views.
 */
public class CashBackTransactionViewState extends MvpViewState<CashBackTransactionView> implements CashBackTransactionView {

	public class ShowTransactionsCommand extends ViewCommand<CashBackTransactionView> {

		/**
		 * Holds the list reference it was given, and replay hands that same list to the view.
		 */
		public final java.util.List<CashBackTransaction> transactions;

		ShowTransactionsCommand(java.util.List<CashBackTransaction> transactions) {
			super("showTransactions", AddToEndSingleStrategy.class);

			this.transactions = transactions;
		}

		@Override
		public void apply(CashBackTransactionView mvpView) {
			mvpView.showTransactions(transactions);
		}
	}

	@Override
	public void showTransactions(java.util.List<CashBackTransaction> transactions) {
		ShowTransactionsCommand command = new ShowTransactionsCommand(transactions);
		// The command is queued before the no-view check, so a list that arrives while no view is
		// attached is shown once a view attaches.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CashBackTransactionView view : views) {
			view.showTransactions(transactions);
		}

		viewCommands.afterApply(command);
	}

	public class ShowLoadingCommand extends ViewCommand<CashBackTransactionView> {

		public final boolean visible;

		ShowLoadingCommand(boolean visible) {
			super("showLoading", AddToEndSingleStrategy.class);

			this.visible = visible;
		}

		@Override
		public void apply(CashBackTransactionView mvpView) {
			mvpView.showLoading(visible);
		}
	}

	@Override
	public void showLoading(boolean visible) {
		// Example: showLoading(true) then showLoading(false) while detached leave only the false
		// command, so the attaching view gets showLoading(false).
		ShowLoadingCommand command = new ShowLoadingCommand(visible);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CashBackTransactionView view : views) {
			view.showLoading(visible);
		}

		viewCommands.afterApply(command);
	}

	public class ShowErrorCommand extends ViewCommand<CashBackTransactionView> {

		public final int messageRes;

		ShowErrorCommand(int messageRes) {
			super("showError", SkipStrategy.class);

			this.messageRes = messageRes;
		}

		@Override
		public void apply(CashBackTransactionView mvpView) {
			mvpView.showError(messageRes);
		}
	}

	@Override
	public void showError(int messageRes) {
		ShowErrorCommand command = new ShowErrorCommand(messageRes);
		// An error raised while no view is attached stops at the early return and is never shown,
		// because SkipStrategy leaves nothing to replay.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CashBackTransactionView view : views) {
			view.showError(messageRes);
		}

		viewCommands.afterApply(command);
	}

}
