/*
 * Moxy view state for the passengers screen, relaying two view calls as commands. The passenger
 * type uses AddToEndSingleStrategy, so its latest value is queued and reapplied when a view
 * attaches. The passenger list uses SkipStrategy, so it reaches only views attached at call time
 * and is lost if none are.
 */
package app.sydelio;

import app.express2.ExpressPersonalData;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import rail.ticket.PassengerType;

public class SydeLioViewState extends MvpViewState<PassengersView> implements PassengersView {
    public class SetModeCommand extends ViewCommand<PassengersView> {
        public final PassengerType mode;

        SetModeCommand(PassengerType mode) {
            // The tag "setMode" names the showPassengerType call; a newer mode command supersedes
            // the queued one instead of stacking, so attach replays only the last mode.
            super("setMode", AddToEndSingleStrategy.class);
            this.mode = mode;
        }

        @Override
        public void apply(PassengersView mvpView) {
            mvpView.showPassengerType(this.mode);
        }
    }


    @Override
    public void showPassengerType(PassengerType mode) {
        SydeLioViewState.SetModeCommand command = new SydeLioViewState.SetModeCommand(mode);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengersView view : views) {
            view.showPassengerType(mode);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPassengersListCommand extends ViewCommand<PassengersView> {
        public final List<ExpressPersonalData> passengers;
        /**
         * Passed unchanged to showPassengers alongside the list; the view decides what it means.
         */
        public final boolean flag;

        ShowPassengersListCommand(List<ExpressPersonalData> passengers, boolean flag) {
            super("showPassengersList", SkipStrategy.class);
            this.passengers = passengers;
            this.flag = flag;
        }

        @Override
        public void apply(PassengersView mvpView) {
            mvpView.showPassengers(this.passengers, this.flag);
        }
    }


    @Override
    public void showPassengers(List<ExpressPersonalData> passengers, boolean flag) {
        SydeLioViewState.ShowPassengersListCommand command = new SydeLioViewState.ShowPassengersListCommand(passengers, flag);
        // The command is offered to the queue even when no view is attached; SkipStrategy stores
        // nothing.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengersView view : views) {
            view.showPassengers(passengers, flag);
        }
        viewCommands.afterApply(command);
    }
}
