/*
 * Forwards the total screen's calls to every attached view via Moxy's command queue: each method
 * queues a command with beforeApply, returns if no view is attached, and otherwise calls each view
 * and then afterApply. showTicketPrice uses AddToEndSingleStrategy, so the latest price is
 * replayed to a view attaching later. showLoading uses SkipStrategy and is never stored.
 */
package returntotalview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import ui.express2.TalvoVoTotalView;

/**
 * Written by hand in the form of Moxy's generated view state for TalvoVoTotalView.
 */
public class TalvoVoTotalViewState extends MvpViewState<TalvoVoTotalView> implements TalvoVoTotalView {

    @Override
    public void showTicketPrice(String price) {
        ShowTicketPriceCommand command = new ShowTicketPriceCommand(price);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TalvoVoTotalView view : views) {
            view.showTicketPrice(price);
        }
        viewCommands.afterApply(command);
    }

    public class ShowTicketPriceCommand extends ViewCommand<TalvoVoTotalView> {
        public final String price;

        ShowTicketPriceCommand(String price) {
            super("showTicketPrice", AddToEndSingleStrategy.class);
            this.price = price;
        }

        @Override
        public void apply(TalvoVoTotalView mvpView) {
            mvpView.showTicketPrice(this.price);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TalvoVoTotalView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<TalvoVoTotalView> {

        ShowLoadingCommand() {
            // Suppose showTicketPrice(p) and then showLoading() are called with no view attached.
            // A view attaching later shows only p and not the loading state.
            super("showLoading", SkipStrategy.class);
        }

        @Override
        public void apply(TalvoVoTotalView mvpView) {
            mvpView.showLoading();
        }
    }
}
