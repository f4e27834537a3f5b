package agreement;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * <p>View State of the agreement presentation logic.
 */
public class AgreementViewState extends MvpViewState<AgreementView> implements AgreementView {

	/**
	 * The set content command.
	 */
	public class SetContentCommand extends ViewCommand<AgreementView> {

		public final String content;

		SetContentCommand(String content) {
			// AddToEndSingleStrategy keeps only the latest command with this tag, so a view
			// attached later gets only the newest content.
			super("setContent", AddToEndSingleStrategy.class);

			this.content = content;
		}

		@Override
		public void apply(AgreementView viewAgreementView) {
			// Replay goes through loadUrl2, so the stored content is whatever was passed there.
			viewAgreementView.loadUrl2(content);
		}
	}

	@Override
	public void loadUrl2(String url) {
		//ViewCommand for calling loadUrl2(String) method on view
		SetContentCommand command = new SetContentCommand(url);
		//Store the command locally and the apply this command on to the view
		viewCommands.beforeApply(command);

		// With no view attached, the command stays queued for replay but is not marked as applied.
		if (this.hasNotView()) {
			return;
		}

		// Every attached view receives the call.
		for (AgreementView view : views) {
			view.loadUrl2(url);
		}

		//Store the application of this command locally
		viewCommands.afterApply(command);
	}

	/**
	 * The make call command.
	 */
	public class MakeCallCommand extends ViewCommand<AgreementView> {

		public final String phoneNumber;

		MakeCallCommand(String phoneNumber) {
			super("makeCall", OneExecutionStateStrategy.class);

			this.phoneNumber = phoneNumber;
		}

		@Override
		public void apply(AgreementView viewAgreementView) {
			viewAgreementView.dial(phoneNumber);
		}
	}

	@Override
	public void dial(String phoneNumber) {
		//ViewCommand for calling dial(String) method on view
		MakeCallCommand command = new MakeCallCommand(phoneNumber);
		//Store the command locally and the apply this command on to the view
		viewCommands.beforeApply(command);

		if (this.hasNotView()) {
			return;
		}

		for (AgreementView view : views) {
			view.dial(phoneNumber);
		}

		//Store the application of this command locally
		viewCommands.afterApply(command);
	}

	/**
	 * The set toolbar title command.
	 */
	public class SetToolbarTitleCommand extends ViewCommand<AgreementView> {

		public final int title;

		SetToolbarTitleCommand(int title) {
			super("setToolbarTitle", AddToEndSingleStrategy.class);

			this.title = title;
		}

		@Override
		public void apply(AgreementView viewAgreementView) {
			// Replays showErrorMessage with the int that was passed to showErrorMessage.
			viewAgreementView.showErrorMessage(title);
		}
	}

	@Override
	public void showErrorMessage(int title) {
		//ViewCommand for calling showErrorMessage(int) method on view
		SetToolbarTitleCommand command = new SetToolbarTitleCommand(title);
		//Store the command locally and the apply this command on to the view
		viewCommands.beforeApply(command);

		if (this.hasNotView()) {
			return;
		}

		for (AgreementView view : views) {
			view.showErrorMessage(title);
		}

		//Store the application of this command locally
		viewCommands.afterApply(command);
	}
}
