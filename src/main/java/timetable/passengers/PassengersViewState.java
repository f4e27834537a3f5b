/*
 * Sends the passenger list from the presenter to every attached PassengersView, recording the call
 * in the command queue first.
 */
package timetable.passengers;

import app.express2.ExpressPersonalData;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Written by hand in the form of Moxy's generated view state for PassengersView.
 */
public class PassengersViewState extends MvpViewState<PassengersView> implements PassengersView {

    @Override
    public void showPassengers(java.util.List<ExpressPersonalData> passengers) {
        // showPassengers uses SkipStrategy, so the list is not kept. A call made while no view is
        // attached is lost, and a view that attaches later receives no list until showPassengers
        // is called again.
        ShowPassengersCommand command = new ShowPassengersCommand(passengers);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengersView view : views) {
            view.showPassengers(passengers);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPassengersCommand extends ViewCommand<PassengersView> {
        public final java.util.List<ExpressPersonalData> passengers;

        ShowPassengersCommand(java.util.List<ExpressPersonalData> passengers) {
            super("showPassengers", SkipStrategy.class);
            this.passengers = passengers;
        }

        @Override
        public void apply(PassengersView mvpView) {
            mvpView.showPassengers(this.passengers);
        }
    }
}
