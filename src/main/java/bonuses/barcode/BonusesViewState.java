/*
 * Moxy view state for the bonuses screen: each BonusesView method wraps its arguments in a
 * command, hands it to viewCommands, and then calls every attached view. The command's strategy
 * decides what survives: balance, time and loading are kept for views that attach later, while
 * scrolling, the barcode and the dialog reach only views attached at the call.
 */
package bonuses.barcode;

import com.google.zxing.BarcodeFormat;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * <p>View State of BonusesView: records each call as a command and replays it on re-attached views.
 */
public class BonusesViewState extends MvpViewState<BonusesView> implements BonusesView {

	public class ShowBonusesCommand extends ViewCommand<BonusesView> {

		public final String bonuses;

		public final String spent;

		ShowBonusesCommand(String bonuses, String spent) {
			// AddToEndSingleStrategy keeps just the newest showBonuses command, so a view attached
			// later sees the last balance and spent values.
			super("showBonuses", AddToEndSingleStrategy.class);

			this.bonuses = bonuses;
			this.spent = spent;
		}

		@Override
		public void apply(BonusesView mvpView) {
			// apply is how a queued command reaches a view that attaches later.
			mvpView.showBonuses(bonuses, spent);
		}
	}

	@Override
	public void showBonuses(String bonuses, String spent) {
		ShowBonusesCommand command = new ShowBonusesCommand(bonuses, spent);
		viewCommands.beforeApply(command);

		// With no view attached the call ends here; the queued command is applied on attach.
		if (hasNotView()) {
			return;
		}

		for (BonusesView view : views) {
			view.showBonuses(bonuses, spent);
		}

		viewCommands.afterApply(command);
	}

	public class ShowTimeCommand extends ViewCommand<BonusesView> {

		public final String time;

		ShowTimeCommand(String time) {
			// Only the newest time string is kept for replay.
			super("showTime", AddToEndSingleStrategy.class);

			this.time = time;
		}

		@Override
		public void apply(BonusesView mvpView) {
			mvpView.showTime(time);
		}
	}

	@Override
	public void showTime(String time) {
		ShowTimeCommand command = new ShowTimeCommand(time);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (BonusesView view : views) {
			view.showTime(time);
		}

		viewCommands.afterApply(command);
	}

	public class ScrollToCommand extends ViewCommand<BonusesView> {

		public final int scrollY;

		ScrollToCommand(int scrollY) {
			// SkipStrategy queues nothing, so a scroll issued while no view is attached is lost.
			super("scrollTo", SkipStrategy.class);

			this.scrollY = scrollY;
		}

		@Override
		public void apply(BonusesView mvpView) {
			mvpView.scrollTo(scrollY);
		}
	}

	@Override
	public void scrollTo(int scrollY) {
		ScrollToCommand command = new ScrollToCommand(scrollY);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (BonusesView view : views) {
			view.scrollTo(scrollY);
		}

		viewCommands.afterApply(command);
	}

	public class ShowLoadingCommand extends ViewCommand<BonusesView> {

		public final boolean visible;

		ShowLoadingCommand(boolean visible) {
			// Only the newest loading state is kept: showLoading(true) then showLoading(false)
			// while detached replays just false.
			super("showLoading", AddToEndSingleStrategy.class);

			this.visible = visible;
		}

		@Override
		public void apply(BonusesView mvpView) {
			mvpView.showLoading(visible);
		}
	}

	@Override
	public void showLoading(boolean visible) {
		ShowLoadingCommand command = new ShowLoadingCommand(visible);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (BonusesView view : views) {
			view.showLoading(visible);
		}

		viewCommands.afterApply(command);
	}

	public class ShowBarcodeCommand extends ViewCommand<BonusesView> {

		public final String code;

		public final BarcodeFormat format;

		ShowBarcodeCommand(String code, BarcodeFormat format) {
			// Not kept for replay, so a re-created view shows no barcode until showBarcode is
			// called again.
			super("showBarcode", SkipStrategy.class);

			this.code = code;
			this.format = format;
		}

		@Override
		public void apply(BonusesView mvpView) {
			mvpView.showBarcode(code, format);
		}
	}

	@Override
	public void showBarcode(String code, BarcodeFormat format) {
		ShowBarcodeCommand command = new ShowBarcodeCommand(code, format);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (BonusesView view : views) {
			view.showBarcode(code, format);
		}

		viewCommands.afterApply(command);
	}

	public class ShowDialogCommand extends ViewCommand<BonusesView> {

		ShowDialogCommand() {
			// Skipped commands are not replayed, so a dialog shown before a view re-attaches does
			// not reappear.
			super("showDialog", SkipStrategy.class);

		}

		@Override
		public void apply(BonusesView mvpView) {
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

		for (BonusesView view : views) {
			view.showDialog();
		}

		viewCommands.afterApply(command);
	}

	public class DismissDialogCommand extends ViewCommand<BonusesView> {

		DismissDialogCommand() {
			// Also skipped: with no view attached the dismissal has nothing to act on and is
			// dropped.
			super("dismissDialog", SkipStrategy.class);

		}

		@Override
		public void apply(BonusesView mvpView) {
			mvpView.dismissDialog();
		}
	}

	@Override
	public void dismissDialog() {
		DismissDialogCommand command = new DismissDialogCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (BonusesView view : views) {
			view.dismissDialog();
		}

		viewCommands.afterApply(command);
	}

}
