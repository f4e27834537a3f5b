/*
 * Moxy view state for PassengersView. Each call is wrapped in a command, reported to
 * viewCommands.beforeApply, forwarded to every attached view and then reported to afterApply. Both
 * commands use SkipStrategy, under which Moxy keeps nothing in the queue, so a view that attaches
 * later gets neither call replayed.
 */
package express.passenger;

import app.express2.ExpressPersonalData;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ExpressPassengerChoosingViewState extends MvpViewState<PassengersView> implements PassengersView {

    @Override
    public void setAddChildVisible(boolean visible) {
        SetChildTariffVisibilityCommand setChildTariffVisibilityCommand = new SetChildTariffVisibilityCommand(visible);
        // beforeApply runs ahead of the view check so the strategy sees every call, even when no
        // view is attached.
        viewCommands.beforeApply(setChildTariffVisibilityCommand);

        // With no view attached, the call is dropped and afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for (PassengersView userViewState : views) {
            userViewState.setAddChildVisible(visible);
        }

        viewCommands.afterApply(setChildTariffVisibilityCommand);
    }

    @Override
    public void showPassengers(List<ExpressPersonalData> passengers, int number, boolean addAdult) {
        // The number argument is kept in the command as currentPassengerIndex.
        ShowPassengersListCommand setContentCommand = new ShowPassengersListCommand(passengers, number, addAdult);
        viewCommands.beforeApply(setContentCommand);

        if (hasNotView()) {
            return;
        }

        for (PassengersView userViewState : views) {
            userViewState.showPassengers(passengers, number, addAdult);
        }

        viewCommands.afterApply(setContentCommand);
    }

    public class SetChildTariffVisibilityCommand extends ViewCommand<PassengersView> {
        public final boolean visible;


        SetChildTariffVisibilityCommand(boolean visible) {
            // The tag differs from the method name setAddChildVisible, but apply still calls that
            // method.
            super("setChildTariffVisibility", SkipStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PassengersView mvpView) {
            mvpView.setAddChildVisible(visible);
        }
    }

    public class ShowPassengersListCommand extends ViewCommand<PassengersView> {
        public final List<ExpressPersonalData> passengers;
        public final int currentPassengerIndex;
        public final boolean addAdult;

        ShowPassengersListCommand(List<ExpressPersonalData> passengers, int currentPassengerIndex, boolean addAdult) {
            super("showPassengersList", SkipStrategy.class);
            this.passengers = passengers;
            this.currentPassengerIndex = currentPassengerIndex;
            this.addAdult = addAdult;
        }

        @Override
        public void apply(PassengersView mvpView) {
            mvpView.showPassengers(passengers, currentPassengerIndex, addAdult);
        }
    }
}
