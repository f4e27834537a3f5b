/*
 * Moxy view state for the subscribe screen: each call is wrapped in a command, passed to the
 * command queue and sent to every attached view. AddToEndSingleStrategy keeps only the latest
 * command of each kind, and that command is replayed to a view that attaches later.
 */
package ui.subscribe;

import androidx.annotation.StringRes;
import subscription.SubscriptionItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * <p>View State of SubscribeView: records each call as a command and replays it on re-attached views.
 */
public class SubscribeViewState extends MvpViewState<SubscribeView> implements SubscribeView {

	public class ShowSubscriptionsCommand extends ViewCommand<SubscribeView> {

		public final java.util.List<SubscriptionItem> pushSubs;

		public final java.util.List<SubscriptionItem> emailSubs;

		ShowSubscriptionsCommand(java.util.List<SubscriptionItem> pushSubs, java.util.List<SubscriptionItem> emailSubs) {
			super("showSubscriptions", AddToEndSingleStrategy.class);

			this.pushSubs = pushSubs;
			this.emailSubs = emailSubs;
		}

		@Override
		public void apply(SubscribeView mvpView) {
			mvpView.showSubscriptions(pushSubs, emailSubs);
		}
	}

	@Override
	public void showSubscriptions(java.util.List<SubscriptionItem> pushSubs, java.util.List<SubscriptionItem> emailSubs) {
		ShowSubscriptionsCommand command = new ShowSubscriptionsCommand(pushSubs, emailSubs);
		// Recording comes before the no-view check, so subscriptions shown while no view is
		// attached still reach the next view that attaches.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		// Every attached view gets the same two list objects.
		for (SubscribeView view : views) {
			view.showSubscriptions(pushSubs, emailSubs);
		}

		viewCommands.afterApply(command);
	}

	public class ShowSubtitleCommand extends ViewCommand<SubscribeView> {

		public final int textResId;

		ShowSubtitleCommand(int textResId) {
			super("showSubtitle", AddToEndSingleStrategy.class);

			this.textResId = textResId;
		}

		@Override
		public void apply(SubscribeView mvpView) {
			mvpView.showSubtitle(textResId);
		}
	}

	@Override
	public void showSubtitle(int textResId) {
		ShowSubtitleCommand command = new ShowSubtitleCommand(textResId);
		// A new subtitle replaces the queued one, so after re-attach only the latest resource id
		// is shown.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (SubscribeView view : views) {
			view.showSubtitle(textResId);
		}

		viewCommands.afterApply(command);
	}

}
