/*
 * A Moxy view state with a single render command. Each state is queued under the render tag with
 * AddToEndSingleStrategy, so only the newest state stays for replay. It is sent to every attached
 * view when one exists.
 */
package app.timetable.stationsearch;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** Keeps the latest station-search state so a view attached later renders it. */
public class ChooseDateViewState extends MvpViewState<StationSearchView> implements StationSearchView {

    @Override
    public void render(StationSearchState state) {
        RenderCommand command = new RenderCommand(state);
        // Queued before the no-view check, so a state sent while no view is attached still reaches
        // the next view that attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StationSearchView view : views) {
            view.render(state);
        }
        viewCommands.afterApply(command);
    }

    public class RenderCommand extends ViewCommand<StationSearchView> {
        public final StationSearchState state;

        RenderCommand(StationSearchState state) {
            super("render", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(StationSearchView view) {
            view.render(state);
        }
    }
}
