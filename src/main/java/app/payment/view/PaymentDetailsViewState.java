/*
 * Moxy view state for the payment details screen. Each view call is wrapped in a command, recorded
 * according to its strategy, and then sent to every attached view. Loading and the pay page use
 * AddToEndSingleStrategy, so a view that attaches later gets the last value of each replayed.
 * showMsg uses SkipStrategy and reaches only the views attached at that moment.
 */
package app.payment.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Replays loading and the pay page to a view that attaches later; messages are not queued.
 */
public class PaymentDetailsViewState extends MvpViewState<PaymentDetailsView> implements PaymentDetailsView {

    @Override
    public void setLoading(boolean value) {
        SetLoadingCommand command = new SetLoadingCommand(value);
        // beforeApply records the command first, so it is kept for replay even with no view
        // attached. Any earlier setLoading command is dropped, so only the newest value is
        // replayed.
        this.viewCommands.beforeApply(command);
        // With no view attached, the call stops here after recording, and the command is applied
        // when a view attaches.
        if (hasNotView()) {
            return;
        }
        for (PaymentDetailsView view : this.views) {
            view.setLoading(value);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setBasePaymentGatewayResponse(String ticketId) {
        SetBasePaymentGatewayResponseCommand command = new SetBasePaymentGatewayResponseCommand(ticketId);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaymentDetailsView view : this.views) {
            view.setBasePaymentGatewayResponse(ticketId);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showMsg(int message) {
        ShowMsgCommand command = new ShowMsgCommand(message);
        this.viewCommands.beforeApply(command);
        // If no view is attached, the message is simply lost, because SkipStrategy does not keep
        // it.
        if (hasNotView()) {
            return;
        }
        for (PaymentDetailsView view : this.views) {
            view.showMsg(message);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetLoadingCommand extends ViewCommand<PaymentDetailsView> {
        public final boolean value;

        SetLoadingCommand(boolean value) {
            // The name tags the command in the queue, and the strategy class decides whether it is
            // kept or replaced.
            super("setLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(PaymentDetailsView mvpView) {
            mvpView.setLoading(value);
        }
    }

    public class SetBasePaymentGatewayResponseCommand extends ViewCommand<PaymentDetailsView> {
        public final String value;

        SetBasePaymentGatewayResponseCommand(String value) {
            super("setBasePaymentGatewayResponse", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(PaymentDetailsView mvpView) {
            mvpView.setBasePaymentGatewayResponse(value);
        }
    }

    public class ShowMsgCommand extends ViewCommand<PaymentDetailsView> {
        public final int value;

        ShowMsgCommand(int value) {
            super("showMsg", SkipStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(PaymentDetailsView mvpView) {
            mvpView.showMsg(value);
        }
    }
}
