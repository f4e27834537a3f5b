/*
 * Records showEnabledFeatures calls for the push settings screen and passes them to the attached
 * views. Each call becomes an ActiveFeaturesChangedCommand queued under AddToEndSingleStrategy.
 * The queue therefore holds only the latest feature set and replays it to a view that attaches
 * later.
 */
package app.pushsettings;

import io.welleria.android.timetable.data.entity.AppPushFeature;

import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PushSettingsViewState extends MvpViewState<PushSettingsView> implements PushSettingsView {
    @Override
    public void showEnabledFeatures(Set<? extends AppPushFeature> activeFeatures) {
        ActiveFeaturesChangedCommand command = new ActiveFeaturesChangedCommand(activeFeatures);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PushSettingsView v : views) {
            // The cast to Set<AppPushFeature> is unchecked and erased at runtime, so it performs
            // no check on the set's contents.
            v.showEnabledFeatures((Set<AppPushFeature>) activeFeatures);
        }
        viewCommands.afterApply(command);
    }

    public class ActiveFeaturesChangedCommand extends ViewCommand<PushSettingsView> {
        public final Set<? extends AppPushFeature> activeFeatures;

        ActiveFeaturesChangedCommand(Set<? extends AppPushFeature> activeFeatures) {
            // After calls with sets A and then B, only B stays queued for a view that attaches
            // later.
            super("showEnabledFeatures", AddToEndSingleStrategy.class);
            this.activeFeatures = activeFeatures;
        }

        @Override
        public void apply(PushSettingsView mvpView) {
            mvpView.showEnabledFeatures((Set<AppPushFeature>) activeFeatures);
        }
    }
}
