/*
 * Mediates between the card-registration presenter and its attached views through Moxy's command
 * queue. Each of the seven view methods wraps its arguments in a command and passes it to
 * viewCommands.beforeApply. It then returns early if no view is attached, or otherwise calls every
 * view and then afterApply. Six commands use AddToEndSingleStrategy, so the latest call of each
 * kind is kept and replayed in queue order to a view attaching later. showSnackbar alone uses
 * SkipStrategy and reaches only views attached at that moment.
 */
package registrationview;

import androidx.annotation.StringRes;
import org.threeten.bp.LocalDate;
import app.cardregistration.CardRegistrationView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * <p>View State of CardRegistrationView: records each call as a command and replays it on re-attached views.
 */
public class CardRegistrationViewState extends MvpViewState<CardRegistrationView> implements CardRegistrationView {

	public class ShowMessageCommand extends ViewCommand<CardRegistrationView> {

		public final String message;

		ShowMessageCommand(String message) {
			// The last message is shown again each time a view attaches, until a newer showMessage
			// call replaces it in the queue.
			super("showMessage", AddToEndSingleStrategy.class);

			this.message = message;
		}

		@Override
		public void apply(CardRegistrationView mvpView) {
			mvpView.showMessage(message);
		}
	}

	@Override
	public void showMessage(String message) {
		ShowMessageCommand command = new ShowMessageCommand(message);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CardRegistrationView view : views) {
			view.showMessage(message);
		}

		viewCommands.afterApply(command);
	}

	public class ShowSnackbarCommand extends ViewCommand<CardRegistrationView> {

		public final int msgId;

		ShowSnackbarCommand(int msgId) {
			// SkipStrategy means a snackbar raised while no view is attached is never shown, and a
			// re-attached view does not repeat one already shown.
			super("showSnackbar", SkipStrategy.class);

			this.msgId = msgId;
		}

		@Override
		public void apply(CardRegistrationView mvpView) {
			mvpView.showSnackbar(msgId);
		}
	}

	@Override
	public void showSnackbar(int msgId) {
		ShowSnackbarCommand command = new ShowSnackbarCommand(msgId);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CardRegistrationView view : views) {
			view.showSnackbar(msgId);
		}

		viewCommands.afterApply(command);
	}

	public class DismissKeyboardCommand extends ViewCommand<CardRegistrationView> {

		DismissKeyboardCommand() {
			// dismissKeyboard and focusFirstName are separate classes, so both stay queued; replay
			// follows the order of their latest calls, e.g. focusFirstName() then
			// dismissKeyboard() replays focus first and dismiss last.
			super("dismissKeyboard", AddToEndSingleStrategy.class);

		}

		@Override
		public void apply(CardRegistrationView mvpView) {
			mvpView.dismissKeyboard();
		}
	}

	@Override
	public void dismissKeyboard() {
		DismissKeyboardCommand command = new DismissKeyboardCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CardRegistrationView view : views) {
			view.dismissKeyboard();
		}

		viewCommands.afterApply(command);
	}

	public class SetLoadingCommand extends ViewCommand<CardRegistrationView> {

		public final boolean isLoading;

		SetLoadingCommand(boolean isLoading) {
			// Only the latest flag is kept: setLoading(true) then setLoading(false) leaves just
			// the false command, so a re-attached view is not left showing progress.
			super("setLoading", AddToEndSingleStrategy.class);

			this.isLoading = isLoading;
		}

		@Override
		public void apply(CardRegistrationView mvpView) {
			mvpView.setLoading(isLoading);
		}
	}

	@Override
	public void setLoading(boolean isLoading) {
		SetLoadingCommand command = new SetLoadingCommand(isLoading);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CardRegistrationView view : views) {
			view.setLoading(isLoading);
		}

		viewCommands.afterApply(command);
	}

	public class SetInputTextCommand extends ViewCommand<CardRegistrationView> {

		public final String text;

		SetInputTextCommand(String text) {
			// The last text set is replayed into the input of a view that attaches later.
			super("setInputText", AddToEndSingleStrategy.class);

			this.text = text;
		}

		@Override
		public void apply(CardRegistrationView mvpView) {
			mvpView.setInputText(text);
		}
	}

	@Override
	public void setInputText(String text) {
		SetInputTextCommand command = new SetInputTextCommand(text);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CardRegistrationView view : views) {
			view.setInputText(text);
		}

		viewCommands.afterApply(command);
	}

	public class DismissDatePickerCommand extends ViewCommand<CardRegistrationView> {

		DismissDatePickerCommand() {
			super("dismissDatePicker", AddToEndSingleStrategy.class);

		}

		@Override
		public void apply(CardRegistrationView mvpView) {
			mvpView.dismissDatePicker();
		}
	}

	@Override
	public void dismissDatePicker() {
		DismissDatePickerCommand command = new DismissDatePickerCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CardRegistrationView view : views) {
			view.dismissDatePicker();
		}

		viewCommands.afterApply(command);
	}

	public class ShowDatePickerCommand extends ViewCommand<CardRegistrationView> {

		public final LocalDate defaultDate;

		ShowDatePickerCommand(LocalDate defaultDate) {
			// showDatePicker and dismissDatePicker are different classes, so both can sit in the
			// queue. After showDatePicker(d) then dismissDatePicker(), a re-attached view replays
			// the opening and then the closing. A later showDatePicker moves to the end of the
			// queue and leaves the picker open on replay.
			super("showDatePicker", AddToEndSingleStrategy.class);

			this.defaultDate = defaultDate;
		}

		@Override
		public void apply(CardRegistrationView mvpView) {
			mvpView.showDatePicker(defaultDate);
		}
	}

	@Override
	public void showDatePicker(LocalDate defaultDate) {
		ShowDatePickerCommand command = new ShowDatePickerCommand(defaultDate);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CardRegistrationView view : views) {
			view.showDatePicker(defaultDate);
		}

		viewCommands.afterApply(command);
	}

	public class FocusFirstNameCommand extends ViewCommand<CardRegistrationView> {

		FocusFirstNameCommand() {
			super("focusFirstName", AddToEndSingleStrategy.class);

		}

		@Override
		public void apply(CardRegistrationView mvpView) {
			mvpView.focusFirstName();
		}
	}

	@Override
	public void focusFirstName() {
		FocusFirstNameCommand command = new FocusFirstNameCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CardRegistrationView view : views) {
			view.focusFirstName();
		}

		viewCommands.afterApply(command);
	}

}
