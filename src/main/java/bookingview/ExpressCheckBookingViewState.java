/*
 * Moxy view state for the express booking check screen. Each method wraps its argument in a
 * command, passes it to viewCommands, and forwards the call to every attached view; both commands
 * use SkipStrategy, so they are neither stored nor replayed.
 */
package bookingview;

import app.checkbooking.ExpressCheckBookingView;
import app.express2.ExpressBookingData;
import app.express2.ExpressPersonalData;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Written by hand in the form of Moxy's generated view state for ExpressCheckBookingView.
 */
public class ExpressCheckBookingViewState extends MvpViewState<ExpressCheckBookingView> implements ExpressCheckBookingView {

    @Override
    public void showPassengers(java.util.List<ExpressPersonalData> passengers) {
        ShowPassengersCommand command = new ShowPassengersCommand(passengers);
        viewCommands.beforeApply(command);
        // With no view attached the passengers are dropped; a view attaching later never receives
        // them, so the presenter has to send them while a view is present.
        if (hasNotView()) {
            return;
        }
        for (ExpressCheckBookingView view : views) {
            view.showPassengers(passengers);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPassengersCommand extends ViewCommand<ExpressCheckBookingView> {
        public final java.util.List<ExpressPersonalData> passengers;

        ShowPassengersCommand(java.util.List<ExpressPersonalData> passengers) {
            super("showPassengers", SkipStrategy.class);
            this.passengers = passengers;
        }

        @Override
        public void apply(ExpressCheckBookingView mvpView) {
            // Called only if Moxy applies the command itself; with SkipStrategy nothing is queued
            // for replay.
            mvpView.showPassengers(this.passengers);
        }
    }

    @Override
    public void showTicketInfo(ExpressBookingData data) {
        ShowTicketInfoCommand command = new ShowTicketInfoCommand(data);
        viewCommands.beforeApply(command);
        // Same rule: ticket info sent while detached is lost.
        if (hasNotView()) {
            return;
        }
        for (ExpressCheckBookingView view : views) {
            view.showTicketInfo(data);
        }
        viewCommands.afterApply(command);
    }

    public class ShowTicketInfoCommand extends ViewCommand<ExpressCheckBookingView> {
        public final ExpressBookingData data;

        ShowTicketInfoCommand(ExpressBookingData data) {
            super("showTicketInfo", SkipStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ExpressCheckBookingView mvpView) {
            mvpView.showTicketInfo(this.data);
        }
    }
}
