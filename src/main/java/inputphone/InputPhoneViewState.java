/*
 * Records each InputPhoneView call as a command, queues it, and forwards it to every attached
 * view. The strategy given to each command decides whether the command is replayed to a view that
 * attaches later. Skip commands are never kept. AddToEndSingle commands keep only their latest
 * call.
 */
package inputphone;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * <p>View State of InputPhoneView: records each call as a command and replays it on re-attached views.
 */
public class InputPhoneViewState extends MvpViewState<InputPhoneView> implements InputPhoneView {

	public class RequestSmsPermissionCommand extends ViewCommand<InputPhoneView> {

		RequestSmsPermissionCommand() {
			// SkipStrategy means the permission request is not replayed, so a view that attaches
			// later is not asked again.
			super("requestSmsPermission", SkipStrategy.class);

		}

		@Override
		public void apply(InputPhoneView mvpView) {
			mvpView.requestSmsPermission();
		}
	}

	@Override
	public void requestSmsPermission() {
		RequestSmsPermissionCommand command = new RequestSmsPermissionCommand();
		// Queuing comes before the view check, so the strategy records the command even when no
		// view is attached.
		viewCommands.beforeApply(command);

		// With no view attached the method returns early, and afterApply is not called.
		if (hasNotView()) {
			return;
		}

		for (InputPhoneView view : views) {
			view.requestSmsPermission();
		}

		viewCommands.afterApply(command);
	}

	public class FocusPhoneFieldCommand extends ViewCommand<InputPhoneView> {

		FocusPhoneFieldCommand() {
			// AddToEndSingleStrategy keeps only one focus request in the queue, so a re-attached
			// view focuses the phone field once.
			super("focusPhoneField", AddToEndSingleStrategy.class);

		}

		@Override
		public void apply(InputPhoneView mvpView) {
			mvpView.focusPhoneField();
		}
	}

	@Override
	public void focusPhoneField() {
		FocusPhoneFieldCommand command = new FocusPhoneFieldCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (InputPhoneView view : views) {
			view.focusPhoneField();
		}

		viewCommands.afterApply(command);
	}

	public class ShowProgressCommand extends ViewCommand<InputPhoneView> {

		public final boolean show;

		ShowProgressCommand(boolean show) {
			// Only the latest showProgress call survives. For example, showProgress(true) followed
			// by showProgress(false) leaves a single command with show false, so a re-attached
			// view hides the progress.
			super("showProgress", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(InputPhoneView mvpView) {
			mvpView.showProgress(show);
		}
	}

	@Override
	public void showProgress(boolean show) {
		ShowProgressCommand command = new ShowProgressCommand(show);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (InputPhoneView view : views) {
			view.showProgress(show);
		}

		viewCommands.afterApply(command);
	}

	public class HideKeyboardCommand extends ViewCommand<InputPhoneView> {

		HideKeyboardCommand() {
			// Kept for replay like focusPhoneField. A re-attached view hides its keyboard once,
			// even if the call came while no view was attached.
			super("hideKeyboard", AddToEndSingleStrategy.class);

		}

		@Override
		public void apply(InputPhoneView mvpView) {
			mvpView.hideKeyboard();
		}
	}

	@Override
	public void hideKeyboard() {
		HideKeyboardCommand command = new HideKeyboardCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (InputPhoneView view : views) {
			view.hideKeyboard();
		}

		viewCommands.afterApply(command);
	}

	public class ScrollToPositionCommand extends ViewCommand<InputPhoneView> {

		public final int position;

		ScrollToPositionCommand(int position) {
			// Scrolling uses SkipStrategy, so a position sent while no view is attached is lost
			// and is not applied when a view attaches later.
			super("scrollToPosition", SkipStrategy.class);

			this.position = position;
		}

		@Override
		public void apply(InputPhoneView mvpView) {
			mvpView.scrollToPosition(position);
		}
	}

	@Override
	public void scrollToPosition(int position) {
		ScrollToPositionCommand command = new ScrollToPositionCommand(position);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (InputPhoneView view : views) {
			view.scrollToPosition(position);
		}

		viewCommands.afterApply(command);
	}

}
