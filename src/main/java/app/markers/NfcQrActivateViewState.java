/*
 * Records and forwards render calls to PlaceholderKey views through Moxy's view-state. Each call
 * is passed to the command queue, sent to every attached view, and kept for replay to views that
 * attach later.
 */
package app.markers;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NfcQrActivateViewState extends MvpViewState<PlaceholderKey> implements PlaceholderKey {
    @Override
    public void render(final Placeholder state) {
        final StateChangedCommand stateChangedCommand = new StateChangedCommand(state);
        this.viewCommands.beforeApply(stateChangedCommand);
        if (hasNotView()) {
            return;
        }

        for (PlaceholderKey placeholderKey : this.views) {
            placeholderKey.render(state);
        }

        this.viewCommands.afterApply(stateChangedCommand);
    }

    public class StateChangedCommand extends ViewCommand<PlaceholderKey> {

        public final Placeholder state;

        StateChangedCommand(Placeholder state) {
            // AddToEndSingleStrategy drops any queued StateChangedCommand before appending this
            // one, so only the latest Placeholder state is replayed.
            super("render", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(PlaceholderKey mvpView) {
            mvpView.render(state);
        }
    }
}
