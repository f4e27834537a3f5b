/*
 * Moxy view state for the ticket list screen. Each view method wraps its arguments in a command
 * and lets the command queue decide whether to keep it, then forwards the call to every attached
 * view. Both commands use SkipStrategy, so neither the return-all visibility nor the passenger
 * list is replayed to a view that attaches later.
 */
package app.cylario;

import app.express2.ExpressTicketViewData;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class TalvoVoListViewState extends MvpViewState<TalvoVoListView> implements TalvoVoListView  {
    public class ShowReturnAllTicketsVisibilityCommand extends ViewCommand<TalvoVoListView> {
        public final boolean visible;

        ShowReturnAllTicketsVisibilityCommand(boolean visible) {
            super("showReturnAllTicketsVisibility", SkipStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TalvoVoListView mvpView) {
            mvpView.setReturnAllVisible(this.visible);
        }
    }


    @Override
    public void setReturnAllVisible(boolean visible) {
        TalvoVoListViewState.ShowReturnAllTicketsVisibilityCommand command = new TalvoVoListViewState.ShowReturnAllTicketsVisibilityCommand(visible);
        // beforeApply runs before the view check, so the queue sees the command even with no
        // views; under SkipStrategy nothing is stored, so a call made while detached is lost.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            // Returning here also skips afterApply, so with no attached views the command gets no
            // after-apply step.
            return;
        }
        for (TalvoVoListView view : views) {
            view.setReturnAllVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPassengersListCommand extends ViewCommand<TalvoVoListView> {
        public final List<ExpressTicketViewData> passengers;

        ShowPassengersListCommand(List<ExpressTicketViewData> passengers) {
            super("showPassengersList", SkipStrategy.class);
            this.passengers = passengers;
        }

        @Override
        public void apply(TalvoVoListView mvpView) {
            mvpView.showPassengers(this.passengers);
        }
    }


    @Override
    public void showPassengers(List<ExpressTicketViewData> passengers) {
        TalvoVoListViewState.ShowPassengersListCommand command = new TalvoVoListViewState.ShowPassengersListCommand(passengers);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TalvoVoListView view : views) {
            view.showPassengers(passengers);
        }
        viewCommands.afterApply(command);
    }
}
