/*
 * Forwards the set of enabled cashback push features to every attached settings view and keeps the
 * latest set for views that attach later. ShowPushFeaturesCommand uses AddToEndSingleStrategy, so
 * each call replaces the earlier one in viewCommands. With no view attached the call is only
 * queued, and the set is replayed on attach exactly as it was passed.
 */
package pushview;

import ru.lorririx.cashback.domain.CashbackPushFeature;
import app.cashback.pushsettings.PushSettingsView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * <p>View State of PushSettingsView: records each call as a command and replays it on re-attached views.
 */
public class PushSettingsViewState extends MvpViewState<PushSettingsView> implements PushSettingsView {

	public class ShowPushFeaturesCommand extends ViewCommand<PushSettingsView> {

		public final java.util.Set<? extends CashbackPushFeature> pushFeaturesEnabled;

		ShowPushFeaturesCommand(java.util.Set<? extends CashbackPushFeature> pushFeaturesEnabled) {
			super("showPushFeatures", AddToEndSingleStrategy.class);

			this.pushFeaturesEnabled = pushFeaturesEnabled;
		}

		@Override
		public void apply(PushSettingsView mvpView) {
			mvpView.showPushFeatures(pushFeaturesEnabled);
		}
	}

	@Override
	public void showPushFeatures(java.util.Set<? extends CashbackPushFeature> pushFeaturesEnabled) {
		ShowPushFeaturesCommand command = new ShowPushFeaturesCommand(pushFeaturesEnabled);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PushSettingsView view : views) {
			view.showPushFeatures(pushFeaturesEnabled);
		}

		viewCommands.afterApply(command);
	}

}
