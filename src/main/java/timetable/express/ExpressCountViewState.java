/*
 * Routes showCount to attached ExpressCountView instances, recording each call in the command
 * queue first.
 */
package timetable.express;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** Keeps the latest count so a view attached later shows it too. */
public class ExpressCountViewState extends MvpViewState<ExpressCountView> implements ExpressCountView {

    @Override
    public void showCount(int count) {
        // Example: showCount(3) then showCount(5) while no view is attached leave only the
        // showCount(5) command, so the view that attaches next shows 5. With a view attached, each
        // value is also delivered at once.
        ShowCountCommand command = new ShowCountCommand(count);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExpressCountView view : views) {
            view.showCount(count);
        }
        viewCommands.afterApply(command);
    }

    public class ShowCountCommand extends ViewCommand<ExpressCountView> {
        public final int count;

        ShowCountCommand(int count) {
            super("showCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(ExpressCountView view) {
            view.showCount(count);
        }
    }
}
