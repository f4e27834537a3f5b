/*
 * Moxy view state for the about-card screen. Each view method wraps its arguments in a command,
 * lets the command queue apply that command's strategy, and then calls the same method on every
 * attached view. The card mask and card details use AddToEndSingleStrategy, so the latest call of
 * each stays queued and is replayed to a view that attaches later. The dialog show and hide calls
 * and the balance layout use SkipStrategy, so they only reach views attached at the moment of the
 * call.
 */
package aboutcard;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * <p>View State of AboutCardView: records each call as a command and replays it on re-attached views.
 */
public class AboutCardViewState extends MvpViewState<AboutCardView> implements AboutCardView {

	public class ShowCardMaskCommand extends ViewCommand<AboutCardView> {

		public final String maskCardNumber;

		ShowCardMaskCommand(String maskCardNumber) {
			// AddToEndSingleStrategy matches commands by this tag. A newer mask command removes
			// the older one from the queue and goes to the end, so a re-attached view sees only
			// the latest mask.
			super("showCardMask", AddToEndSingleStrategy.class);

			this.maskCardNumber = maskCardNumber;
		}

		@Override
		public void apply(AboutCardView mvpView) {
			mvpView.showCardMask(maskCardNumber);
		}
	}

	@Override
	public void showCardMask(String maskCardNumber) {
		ShowCardMaskCommand command = new ShowCardMaskCommand(maskCardNumber);
		// The command is queued before the view check. With no view attached the method returns
		// early, but the latest mask still waits for replay.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (AboutCardView view : views) {
			view.showCardMask(maskCardNumber);
		}

		viewCommands.afterApply(command);
	}

	public class ShowCardDetailsCommand extends ViewCommand<AboutCardView> {

		public final String balance;

		public final String timeString;

		ShowCardDetailsCommand(String balance, String timeString) {
			super("showCardDetails", AddToEndSingleStrategy.class);

			this.balance = balance;
			this.timeString = timeString;
		}

		@Override
		public void apply(AboutCardView mvpView) {
			mvpView.showCardDetails(balance, timeString);
		}
	}

	@Override
	public void showCardDetails(String balance, String timeString) {
		ShowCardDetailsCommand command = new ShowCardDetailsCommand(balance, timeString);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (AboutCardView view : views) {
			view.showCardDetails(balance, timeString);
		}

		viewCommands.afterApply(command);
	}

	public class ShowDialogCommand extends ViewCommand<AboutCardView> {

		ShowDialogCommand() {
			// SkipStrategy stores nothing. A showDialog sent while no view is attached is lost,
			// and a re-attached view gets no dialog or hide replayed, so the dialog's state is not
			// restored on re-attach.
			super("showDialog", SkipStrategy.class);

		}

		@Override
		public void apply(AboutCardView mvpView) {
			mvpView.showDialog();
		}
	}

	@Override
	public void showDialog() {
		ShowDialogCommand command = new ShowDialogCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (AboutCardView view : views) {
			view.showDialog();
		}

		viewCommands.afterApply(command);
	}

	public class HideDialogCommand extends ViewCommand<AboutCardView> {

		HideDialogCommand() {
			super("hideDialog", SkipStrategy.class);

		}

		@Override
		public void apply(AboutCardView mvpView) {
			mvpView.hideDialog();
		}
	}

	@Override
	public void hideDialog() {
		HideDialogCommand command = new HideDialogCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (AboutCardView view : views) {
			view.hideDialog();
		}

		viewCommands.afterApply(command);
	}

	public class ShowBalanceLayoutCommand extends ViewCommand<AboutCardView> {

		public final int errorResId;

		ShowBalanceLayoutCommand(int errorResId) {
			// This is also a skip command, so the error layout reaches only views present at the
			// call. errorResId is passed on unchanged to each of them.
			super("showBalanceLayout", SkipStrategy.class);

			this.errorResId = errorResId;
		}

		@Override
		public void apply(AboutCardView mvpView) {
			mvpView.showBalanceLayout(errorResId);
		}
	}

	@Override
	public void showBalanceLayout(int errorResId) {
		ShowBalanceLayoutCommand command = new ShowBalanceLayoutCommand(errorResId);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (AboutCardView view : views) {
			view.showBalanceLayout(errorResId);
		}

		viewCommands.afterApply(command);
	}

}
