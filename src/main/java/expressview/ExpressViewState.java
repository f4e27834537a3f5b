/*
 * Sits between a presenter and the ExpressView instances attached to it. Each updateMenu call is
 * wrapped in an UpdateMenuCommand and given to the shared command queue first. Only then is it
 * forwarded to every attached view.
 */
package expressview;

import app.express.ExpressView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;
import rail.ticket.BookingStep;

/**
 * Written by hand in the form of Moxy's generated view state for ExpressView.
 */
public class ExpressViewState extends MvpViewState<ExpressView> implements ExpressView {

    @Override
    public void updateMenu(BookingStep menuItem, boolean withPassengers, boolean whiteToolbar) {
        UpdateMenuCommand command = new UpdateMenuCommand(menuItem, withPassengers, whiteToolbar);
        // beforeApply runs before the no-view check, so the queue's strategy sees the command even
        // when no view is attached.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExpressView view : views) {
            view.updateMenu(menuItem, withPassengers, whiteToolbar);
        }
        viewCommands.afterApply(command);
    }

    public class UpdateMenuCommand extends ViewCommand<ExpressView> {
        public final BookingStep menuItem;
        public final boolean withPassengers;
        public final boolean whiteToolbar;

        UpdateMenuCommand(BookingStep menuItem, boolean withPassengers, boolean whiteToolbar) {
            // SkipStrategy keeps the command out of the replay queue, so a view that attaches
            // later does not receive this menu update.
            super("updateMenu", SkipStrategy.class);
            this.menuItem = menuItem;
            this.withPassengers = withPassengers;
            this.whiteToolbar = whiteToolbar;
        }

        @Override
        public void apply(ExpressView mvpView) {
            mvpView.updateMenu(this.menuItem, this.withPassengers, this.whiteToolbar);
        }
    }
}
