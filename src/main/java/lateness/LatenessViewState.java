/*
 * Records each render call as a command and forwards the state to all attached views. With no view
 * attached, the command is only recorded.
 */
package lateness;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** Keeps the latest train-choice state so a view attached later renders it. */
public class LatenessViewState extends MvpViewState<LatenessView> implements LatenessView {

    @Override
    public void render(LatenessState state) {
        RenderCommand command = new RenderCommand(state);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LatenessView view : views) {
            view.render(state);
        }
        viewCommands.afterApply(command);
    }

    public class RenderCommand extends ViewCommand<LatenessView> {
        public final LatenessState state;

        RenderCommand(LatenessState state) {
            // AddToEndSingleStrategy keeps only the newest render: after render(a) and render(b),
            // a view attaching later receives b alone.
            super("render", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(LatenessView view) {
            view.render(state);
        }
    }
}
