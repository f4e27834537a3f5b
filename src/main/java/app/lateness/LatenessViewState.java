/*
 * Moxy view state for LatenessView. Each view call is wrapped in a command, recorded in the
 * command queue and forwarded to every attached view. render uses AddToEndSingleStrategy, so only
 * the latest render is kept and replayed to a view that attaches later. showEmptyState uses
 * SkipStrategy, so it reaches only the views attached at that moment.
 */
package app.lateness;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/** Keeps the latest certificate-list state so a view attached later renders it; showEmptyState is not replayed. */
public class LatenessViewState extends MvpViewState<LatenessView> implements LatenessView {

    @Override
    public void render(LatenessState state) {
        RenderCommand command = new RenderCommand(state);
        viewCommands.beforeApply(command);
        // With no view attached, beforeApply has still queued the command, so a render made then
        // is replayed when a view attaches.
        if (hasNotView()) {
            return;
        }
        for (LatenessView view : views) {
            view.render(state);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LatenessView view : views) {
            view.showEmptyState();
        }
        viewCommands.afterApply(command);
    }

    public class RenderCommand extends ViewCommand<LatenessView> {
        public final LatenessState state;

        RenderCommand(LatenessState state) {
            super("render", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(LatenessView view) {
            view.render(state);
        }
    }

    public class ShowEmptyStateCommand extends ViewCommand<LatenessView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", SkipStrategy.class);
        }

        @Override
        public void apply(LatenessView view) {
            view.showEmptyState();
        }
    }
}
