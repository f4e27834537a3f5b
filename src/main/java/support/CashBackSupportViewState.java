/*
 * Routes showContacts from the presenter to attached CashBackSupportView instances through Moxy's
 * command queue. The command stores the three values so they can be replayed. Only the latest
 * showContacts is kept, so a view attaching after two calls sees the second contacts.
 */
package support;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * <p>View State of CashBackSupportView: records each call as a command and replays it on re-attached views.
 */
public class CashBackSupportViewState extends MvpViewState<CashBackSupportView> implements CashBackSupportView {

	public class ShowContactsCommand extends ViewCommand<CashBackSupportView> {

		public final String phone;

		public final String email;

		public final String cardNumber;

		ShowContactsCommand(String phone, String email, String cardNumber) {
			super("showContacts", AddToEndSingleStrategy.class);

			this.phone = phone;
			this.email = email;
			this.cardNumber = cardNumber;
		}

		@Override
		public void apply(CashBackSupportView mvpView) {
			mvpView.showContacts(phone, email, cardNumber);
		}
	}

	@Override
	public void showContacts(String phone, String email, String cardNumber) {
		ShowContactsCommand command = new ShowContactsCommand(phone, email, cardNumber);
		// The command is queued before the no-view check, so contacts sent while the fragment is
		// detached still reach it when it attaches.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CashBackSupportView view : views) {
			view.showContacts(phone, email, cardNumber);
		}

		viewCommands.afterApply(command);
	}

}
