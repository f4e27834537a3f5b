/*
 * Records and forwards the express seat-selection screen's view calls using the Moxy view-state
 * pattern. Each ExpressPlacesView method wraps its arguments in its own command object, offers it
 * to the command queue, calls the same method on every attached view, then signals completion to
 * the queue. Commands built with AddToEndSingleStrategy stay queued even when no view is attached.
 * A view that attaches later therefore gets the latest car scheme, car info, panel counts and
 * chosen places replayed through apply. The tutorial command uses SkipStrategy and reaches only
 * views attached at the moment of the call.
 */
package app.timetable.expressplaces;

import app.express2.ExpressSeatViewData;

import io.welleria.android.timetable.data.entity.CarScheme;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import rail.ticket.CompartmentAmenity;
import rail.ticket.ExpressClass;

public class ExpressPlacesViewState extends MvpViewState<ExpressPlacesView>
        implements ExpressPlacesView {

    @Override
    public void setSchemeAvailability(boolean available) {
        // Every method here builds the command and passes it to beforeApply before the view check,
        // so the queue is updated even with no view attached; only delivery is skipped.
        SetSchemeAvailabilityCommand command = new SetSchemeAvailabilityCommand(available);
        viewCommands.beforeApply(command);

        // With no attached view the method returns early, which also skips afterApply; queued
        // commands reach a view through apply once it attaches.
        if (hasNotView()) {
            return;
        }

        // Several views can be attached at once, and each receives the call directly with the
        // original arguments rather than through the command.
        for (ExpressPlacesView view : views) {
            view.setSchemeAvailability(available);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Under AddToEndSingleStrategy a new command removes an earlier queued one of the same class,
     * so only the latest availability flag is replayed; calling with true and then false leaves
     * just the false command.
     */
    public class SetSchemeAvailabilityCommand extends ViewCommand<ExpressPlacesView> {
        public final boolean available;

        SetSchemeAvailabilityCommand(boolean available) {
            // The first argument is the command tag and the second the strategy class that decides
            // how the queue treats this command.
            super("setSchemeAvailability", AddToEndSingleStrategy.class);
            this.available = available;
        }

        /**
         * Replay path: runs when the queued command is delivered to a view, repeating the same
         * call with the stored value.
         */
        @Override
        public void apply(ExpressPlacesView view) {
            view.setSchemeAvailability(available);
        }
    }

    @Override
    public void updateCarScheme(CarScheme scheme, List<ExpressSeatViewData> items) {
        UpdateCarSchemeCommand command = new UpdateCarSchemeCommand(
                scheme,
                items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExpressPlacesView view : views) {
            view.updateCarScheme(scheme, items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the scheme and the list as given, without copying; if the caller mutates that list
     * afterwards, a replay delivers the changed contents.
     */
    public class UpdateCarSchemeCommand extends ViewCommand<ExpressPlacesView> {
        public final CarScheme scheme;
        public final List<ExpressSeatViewData> items;

        UpdateCarSchemeCommand(CarScheme scheme,
                               List<ExpressSeatViewData> items) {
            super("updateCarScheme", AddToEndSingleStrategy.class);
            this.scheme = scheme;
            this.items = items;
        }

        @Override
        public void apply(ExpressPlacesView view) {
            view.updateCarScheme(
                    scheme,
                    items);
        }
    }

    @Override
    public void updateCarInfo(int carId,
                              boolean isAvailable,
                              boolean isLoaded,
                              String title,
                              ExpressClass scheme,
                              List<Integer> ids,
                              String subtitle,
                              List<? extends CompartmentAmenity> options) {
        // All eight arguments are captured so a replay can rebuild the car info exactly; because
        // this command class is distinct from UpdateCarSchemeCommand, an info update never
        // displaces a queued scheme update.
        UpdateCarInfoCommand command = new UpdateCarInfoCommand(
                carId,
                isAvailable,
                isLoaded,
                title,
                scheme,
                ids,
                subtitle,
                options);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExpressPlacesView view : views) {
            view.updateCarInfo(
                    carId,
                    isAvailable,
                    isLoaded,
                    title,
                    scheme,
                    ids,
                    subtitle,
                    options);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateCarInfoCommand extends ViewCommand<ExpressPlacesView> {
        public final int carId;
        public final boolean isAvailable;
        public final boolean isLoaded;
        public final String title;
        public final ExpressClass scheme;
        public final List<Integer> ids;
        public final String subtitle;
        public final List<? extends CompartmentAmenity> options;

        UpdateCarInfoCommand(int carId,
                             boolean isAvailable,
                             boolean isLoaded,
                             String title,
                             ExpressClass scheme,
                             List<Integer> ids,
                             String subtitle,
                             List<? extends CompartmentAmenity> options) {
            super("updateCarInfo", AddToEndSingleStrategy.class);
            this.carId = carId;
            this.isAvailable = isAvailable;
            this.isLoaded = isLoaded;
            this.title = title;
            this.scheme = scheme;
            this.ids = ids;
            this.subtitle = subtitle;
            this.options = options;
        }

        @Override
        public void apply(ExpressPlacesView view) {
            view.updateCarInfo(
                    carId,
                    isAvailable,
                    isLoaded,
                    title,
                    scheme,
                    ids,
                    subtitle,
                    options);
        }
    }

    @Override
    public void updateMinusPlusPanel(int count,
                                     boolean isMinusEnabled,
                                     boolean isPlusEnabled) {
        // The count and the two enabled flags travel in one command, so a replay never restores a
        // count with stale button states.
        UpdateMinusPlusPanelCommand command = new UpdateMinusPlusPanelCommand(
                count,
                isMinusEnabled,
                isPlusEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExpressPlacesView view : views) {
            view.updateMinusPlusPanel(
                    count,
                    isMinusEnabled,
                    isPlusEnabled);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateMinusPlusPanelCommand extends ViewCommand<ExpressPlacesView> {
        public final int count;
        public final boolean isMinusEnabled;
        public final boolean isPlusEnabled;

        UpdateMinusPlusPanelCommand(int count,
                                    boolean isMinusEnabled,
                                    boolean isPlusEnabled) {
            super("updateMinusPlusPanel", AddToEndSingleStrategy.class);
            this.count = count;
            this.isMinusEnabled = isMinusEnabled;
            this.isPlusEnabled = isPlusEnabled;
        }

        @Override
        public void apply(ExpressPlacesView view) {
            view.updateMinusPlusPanel(
                    count,
                    isMinusEnabled,
                    isPlusEnabled);
        }
    }

    @Override
    public void showTutorial() {
        // ShowTutorialCommand uses SkipStrategy, which keeps nothing in the queue: if no view is
        // attached when this runs, the tutorial is not shown later on attach.
        ShowTutorialCommand command = new ShowTutorialCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExpressPlacesView view : views) {
            view.showTutorial();
        }

        viewCommands.afterApply(command);
    }

    public class ShowTutorialCommand extends ViewCommand<ExpressPlacesView> {
        ShowTutorialCommand() {
            super("showTutorial", SkipStrategy.class);
        }

        @Override
        public void apply(ExpressPlacesView view) {
            view.showTutorial();
        }
    }

    @Override
    public void updateChosenPlaces(String title,
                                   int count,
                                   String statusPrice,
                                   boolean isMinusVisible,
                                   boolean isPlusVisible) {
        UpdateChosenPlacesCommand command = new UpdateChosenPlacesCommand(
                title,
                count,
                statusPrice,
                isMinusVisible,
                isPlusVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExpressPlacesView view : views) {
            view.updateChosenPlaces(
                    title,
                    count,
                    statusPrice,
                    isMinusVisible,
                    isPlusVisible);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateChosenPlacesCommand extends ViewCommand<ExpressPlacesView> {
        /**
         * The fields store the arguments by position: name holds the title, index the count,
         * address the statusPrice, isSelected the isMinusVisible flag and isVisible the
         * isPlusVisible flag, and apply passes them back in that same order.
         */
        public final String name;
        public final int index;
        public final String address;
        public final boolean isSelected;
        public final boolean isVisible;

        UpdateChosenPlacesCommand(String name,
                                  int index,
                                  String address,
                                  boolean isSelected,
                                  boolean isVisible) {
            super("updateChosenPlaces", AddToEndSingleStrategy.class);
            this.name = name;
            this.index = index;
            this.address = address;
            this.isSelected = isSelected;
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ExpressPlacesView view) {
            view.updateChosenPlaces(
                    name,
                    index,
                    address,
                    isSelected,
                    isVisible);
        }
    }
}
