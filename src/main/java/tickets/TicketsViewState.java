/*
 * Forwards refresh from the presenter to every attached TicketsView through the command queue.
 */
package tickets;

import app.ui.base.BaseMvpView;
import app.order.model.TicketsView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Replays the commands of TicketsView to views that attach later, each by its strategy.
 */
public class TicketsViewState extends MvpViewState<TicketsView> implements TicketsView {

    @Override
    public void refresh() {
        // refresh uses SkipStrategy, so nothing is stored: with no view attached the call ends at
        // the early return, and a view attaching later never receives it.
        RefreshCommand command = new RefreshCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TicketsView view : this.views) {
            view.refresh();
        }
        this.viewCommands.afterApply(command);
    }

    public class RefreshCommand extends ViewCommand<TicketsView> {

        RefreshCommand() {
            super("refresh", SkipStrategy.class);
        }

        @Override
        public void apply(TicketsView mvpView) {
            mvpView.refresh();
        }
    }
}
