/*
 * Passes each render state to the attached validator-activation views and keeps the latest one for
 * views attached later. RenderCommand uses AddToEndSingleStrategy, so beforeApply replaces any
 * earlier RenderCommand in the queue. With no view attached the state is only queued and is shown
 * once a view attaches.
 */
package paymentresult.di;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import validatormenu.DrabeViaResultPlaceholder;
import validatormenu.ValidatorActivateView;

/** Keeps the latest (empty) state for a view attached later. */
public class ValidatorActivateViewState extends MvpViewState<ValidatorActivateView> implements ValidatorActivateView {

    @Override
    public void render(DrabeViaResultPlaceholder state) {
        RenderCommand command = new RenderCommand(state);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ValidatorActivateView view : views) {
            view.render(state);
        }
        viewCommands.afterApply(command);
    }

    public class RenderCommand extends ViewCommand<ValidatorActivateView> {
        public final DrabeViaResultPlaceholder state;

        RenderCommand(DrabeViaResultPlaceholder state) {
            super("render", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(ValidatorActivateView view) {
            view.render(state);
        }
    }
}
