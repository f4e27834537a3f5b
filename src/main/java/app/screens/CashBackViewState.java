/*
 * A Moxy view state with one command type. onVisibilityChanged queues its command before it checks
 * for any view. Under AddToEndSingleStrategy a newer visibility command replaces the queued one,
 * so a view that attaches later is given only the latest value.
 */
package app.screens;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * <p>View State of CashBackView: records each call as a command and replays it on re-attached views.
 */
public class CashBackViewState extends MvpViewState<CashBackView> implements CashBackView {

	public class OnVisibilityChangedCommand extends ViewCommand<CashBackView> {

		public final boolean visible;

		OnVisibilityChangedCommand(boolean visible) {
			super("onVisibilityChanged", AddToEndSingleStrategy.class);

			this.visible = visible;
		}

		@Override
		public void apply(CashBackView mvpView) {
			mvpView.onVisibilityChanged(visible);
		}
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		OnVisibilityChangedCommand command = new OnVisibilityChangedCommand(visible);
		viewCommands.beforeApply(command);

		// With no view attached, the call ends here and the queued command is all that remains.
		if (hasNotView()) {
			return;
		}

		for (CashBackView view : views) {
			view.onVisibilityChanged(visible);
		}

		viewCommands.afterApply(command);
	}

}
