/*
 * Records calls for the express ticket screen and forwards them to attached views. Only showTicket
 * is kept in the queue, via AddToEndSingleStrategy, so a view that re-attaches receives the last
 * ticket and refund flag and nothing else. showMessageRes, showProgress and showReceipt use
 * SkipStrategy and reach only views attached at call time. Each method builds its command and
 * passes it to beforeApply, returns if no view is attached, and otherwise calls each view and then
 * afterApply.
 */
package showticketview;

import app.express2.ExpressBookingData;
import app.ticket.ExpressShowTicketView;
import java.io.File;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Written by hand in the form of Moxy's generated view state for ExpressShowTicketView.
 */
public class ExpressShowTicketViewState extends MvpViewState<ExpressShowTicketView> implements ExpressShowTicketView {

    @Override
    public void showTicket(ExpressBookingData data, boolean isRefunded) {
        ShowTicketCommand command = new ShowTicketCommand(data, isRefunded);
        // Must come before the view check; for showTicket it is what keeps the call for a view
        // attaching later.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExpressShowTicketView view : views) {
            view.showTicket(data, isRefunded);
        }
        viewCommands.afterApply(command);
    }

    /**
     * showTicket(a, false) then showTicket(b, true) leaves only the second command queued, so
     * replay shows b as refunded.
     */
    public class ShowTicketCommand extends ViewCommand<ExpressShowTicketView> {
        public final ExpressBookingData data;
        public final boolean isRefunded;

        ShowTicketCommand(ExpressBookingData data, boolean isRefunded) {
            super("showTicket", AddToEndSingleStrategy.class);
            this.data = data;
            this.isRefunded = isRefunded;
        }

        @Override
        public void apply(ExpressShowTicketView mvpView) {
            mvpView.showTicket(this.data, this.isRefunded);
        }
    }

    @Override
    public void showMessageRes(int messageRes) {
        ShowMessageResCommand command = new ShowMessageResCommand(messageRes);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExpressShowTicketView view : views) {
            view.showMessageRes(messageRes);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A message id sent while no view is attached is dropped and never shown later.
     */
    public class ShowMessageResCommand extends ViewCommand<ExpressShowTicketView> {
        public final int messageRes;

        ShowMessageResCommand(int messageRes) {
            super("showMessageRes", SkipStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(ExpressShowTicketView mvpView) {
            mvpView.showMessageRes(this.messageRes);
        }
    }

    @Override
    public void showProgress(boolean visible) {
        // Progress state is not restored: showProgress(true) with no view attached is dropped, and
        // a later attach does not show progress.
        ShowProgressCommand command = new ShowProgressCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExpressShowTicketView view : views) {
            view.showProgress(visible);
        }
        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<ExpressShowTicketView> {
        public final boolean visible;

        ShowProgressCommand(boolean visible) {
            super("showProgress", SkipStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ExpressShowTicketView mvpView) {
            mvpView.showProgress(this.visible);
        }
    }

    @Override
    public void showReceipt(File receiptFile) {
        // The File is passed on as given; a receipt sent while no view is attached is dropped.
        ShowReceiptCommand command = new ShowReceiptCommand(receiptFile);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExpressShowTicketView view : views) {
            view.showReceipt(receiptFile);
        }
        viewCommands.afterApply(command);
    }

    public class ShowReceiptCommand extends ViewCommand<ExpressShowTicketView> {
        public final File receiptFile;

        ShowReceiptCommand(File receiptFile) {
            super("showReceipt", SkipStrategy.class);
            this.receiptFile = receiptFile;
        }

        @Override
        public void apply(ExpressShowTicketView mvpView) {
            mvpView.showReceipt(this.receiptFile);
        }
    }
}
