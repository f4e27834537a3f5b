/*
 * Forwards the payment-result calls to every attached view through Moxy's command queue: each
 * method builds a command, passes it to viewCommands.beforeApply, loops over the attached views,
 * then calls afterApply. All three commands use SkipStrategy, so none is stored and a view
 * attached after a call does not receive it. With no view attached, each method returns after
 * beforeApply and the call is lost. The booking data and passenger list are passed through to the
 * views as given.
 */
package paymentresult;

import app.express2.ExpressBookingData;
import app.express2.ExpressPersonalData;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Written by hand in the form of Moxy's generated view state for DrabeViaResultView.
 */
public class DrabeViaResultViewState extends MvpViewState<DrabeViaResultView> implements DrabeViaResultView {

    @Override
    public void showProgress(boolean inProgress) {
        ShowProgressCommand command = new ShowProgressCommand(inProgress);
        viewCommands.beforeApply(command);
        // Nothing waits here for a later view: a progress flag, success or failure sent while
        // detached is dropped.
        if (hasNotView()) {
            return;
        }
        for (DrabeViaResultView view : views) {
            view.showProgress(inProgress);
        }
        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<DrabeViaResultView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            // Because of SkipStrategy, a view that attaches while a load is still running is not
            // told that progress is on.
            super("showProgress", SkipStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(DrabeViaResultView mvpView) {
            mvpView.showProgress(this.inProgress);
        }
    }

    @Override
    public void showPaymentSuccess(ExpressBookingData data, java.util.List<ExpressPersonalData> passengers) {
        ShowPaymentSuccessCommand command = new ShowPaymentSuccessCommand(data, passengers);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DrabeViaResultView view : views) {
            view.showPaymentSuccess(data, passengers);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPaymentSuccessCommand extends ViewCommand<DrabeViaResultView> {
        public final ExpressBookingData data;
        public final java.util.List<ExpressPersonalData> passengers;

        ShowPaymentSuccessCommand(ExpressBookingData data, java.util.List<ExpressPersonalData> passengers) {
            super("showPaymentSuccess", SkipStrategy.class);
            this.data = data;
            this.passengers = passengers;
        }

        @Override
        public void apply(DrabeViaResultView mvpView) {
            mvpView.showPaymentSuccess(this.data, this.passengers);
        }
    }

    @Override
    public void showPaymentFailed() {
        ShowPaymentFailedCommand command = new ShowPaymentFailedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DrabeViaResultView view : views) {
            view.showPaymentFailed();
        }
        viewCommands.afterApply(command);
    }

    public class ShowPaymentFailedCommand extends ViewCommand<DrabeViaResultView> {

        ShowPaymentFailedCommand() {
            super("showPaymentFailed", SkipStrategy.class);
        }

        @Override
        public void apply(DrabeViaResultView mvpView) {
            mvpView.showPaymentFailed();
        }
    }
}
