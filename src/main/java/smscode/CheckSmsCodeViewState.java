/*
 * Sits between the SMS code presenter and its views: each CheckSmsCodeView call becomes a command
 * object, goes through the view command queue, then reaches every attached view. The queue follows
 * each command's strategy. For setupViews, showTimer, showResendAvailable and showProgress
 * (AddToEndSingle), only the latest call of each is kept for replay. clearSmsCode and showError
 * (SkipStrategy) reach only the views attached at that moment. Every method runs in the same
 * order: build the command, beforeApply, stop if no view is attached, call each view, afterApply.
 */
package smscode;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * <p>View State of CheckSmsCodeView: records each call as a command and replays it on re-attached views.
 */
public class CheckSmsCodeViewState extends MvpViewState<CheckSmsCodeView> implements CheckSmsCodeView {

	/**
	 * Carries no arguments, but because it is kept for replay, a view that attaches later runs
	 * setupViews again.
	 */
	public class SetupViewsCommand extends ViewCommand<CheckSmsCodeView> {

		SetupViewsCommand() {
			super("setupViews", AddToEndSingleStrategy.class);

		}

		@Override
		public void apply(CheckSmsCodeView mvpView) {
			mvpView.setupViews();
		}
	}

	@Override
	public void setupViews() {
		SetupViewsCommand command = new SetupViewsCommand();
		// beforeApply runs before the no-view check so the command is queued even while no view is
		// attached; the early return then skips only the live delivery and afterApply.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CheckSmsCodeView view : views) {
			view.setupViews();
		}

		viewCommands.afterApply(command);
	}

	public class ShowTimerCommand extends ViewCommand<CheckSmsCodeView> {

		public final String time;

		ShowTimerCommand(String time) {
			super("showTimer", AddToEndSingleStrategy.class);

			this.time = time;
		}

		@Override
		public void apply(CheckSmsCodeView mvpView) {
			mvpView.showTimer(time);
		}
	}

	/**
	 * Each call replaces the previous showTimer command in the queue, so a view attaching after
	 * two timer texts gets only the second. showTimer and showResendAvailable are separate
	 * commands, so both can sit in the queue and replay in the order of their last calls.
	 */
	@Override
	public void showTimer(String time) {
		ShowTimerCommand command = new ShowTimerCommand(time);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CheckSmsCodeView view : views) {
			view.showTimer(time);
		}

		viewCommands.afterApply(command);
	}

	public class ShowResendAvailableCommand extends ViewCommand<CheckSmsCodeView> {

		ShowResendAvailableCommand() {
			super("showResendAvailable", AddToEndSingleStrategy.class);

		}

		@Override
		public void apply(CheckSmsCodeView mvpView) {
			mvpView.showResendAvailable();
		}
	}

	@Override
	public void showResendAvailable() {
		ShowResendAvailableCommand command = new ShowResendAvailableCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CheckSmsCodeView view : views) {
			view.showResendAvailable();
		}

		viewCommands.afterApply(command);
	}

	public class ClearSmsCodeCommand extends ViewCommand<CheckSmsCodeView> {

		ClearSmsCodeCommand() {
			super("clearSmsCode", SkipStrategy.class);

		}

		@Override
		public void apply(CheckSmsCodeView mvpView) {
			mvpView.clearSmsCode();
		}
	}

	@Override
	public void clearSmsCode() {
		// With no view attached the clear is dropped, because SkipStrategy leaves nothing in the
		// queue to replay.
		ClearSmsCodeCommand command = new ClearSmsCodeCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CheckSmsCodeView view : views) {
			view.clearSmsCode();
		}

		viewCommands.afterApply(command);
	}

	public class ShowErrorCommand extends ViewCommand<CheckSmsCodeView> {

		public final int messageRes;

		ShowErrorCommand(int messageRes) {
			super("showError", SkipStrategy.class);

			this.messageRes = messageRes;
		}

		@Override
		public void apply(CheckSmsCodeView mvpView) {
			mvpView.showError(messageRes);
		}
	}

	@Override
	public void showError(int messageRes) {
		ShowErrorCommand command = new ShowErrorCommand(messageRes);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CheckSmsCodeView view : views) {
			view.showError(messageRes);
		}

		viewCommands.afterApply(command);
	}

	public class ShowProgressCommand extends ViewCommand<CheckSmsCodeView> {

		public final boolean show;

		ShowProgressCommand(boolean show) {
			super("showProgress", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(CheckSmsCodeView mvpView) {
			mvpView.showProgress(show);
		}
	}

	/**
	 * Example: showProgress(true) then showProgress(false) while detached leave one command,
	 * false, for the next view.
	 */
	@Override
	public void showProgress(boolean show) {
		ShowProgressCommand command = new ShowProgressCommand(show);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CheckSmsCodeView view : views) {
			view.showProgress(show);
		}

		viewCommands.afterApply(command);
	}

}
