/*
 * Passes QRScannerView calls from a presenter to every attached view and keeps a replay queue in
 * Moxy's view state for views that attach later. Each method builds a command and offers it to
 * viewCommands.beforeApply before checking for views. It returns early when no view is attached,
 * and otherwise calls each view and then afterApply. showMsg uses SkipStrategy and is dropped when
 * no view is attached. The four alert and camera commands use AddToEndSingleStrategy, so for each
 * kind only the latest call stays queued.
 */
package app.qrscanner;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class QRScannerViewState
        extends MvpViewState<QRScannerView>
        implements QRScannerView {

    /**
     * A message sent while no view is attached is never shown later; messageId is passed through
     * unchanged.
     */
    public class ShowMsgCommand extends ViewCommand<QRScannerView> {
        public final int messageId;

        ShowMsgCommand(int messageId) {
            super("showMsg", SkipStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(QRScannerView mvpView) {
            mvpView.showMsg(messageId);
        }

    }

    @Override
    public void showMsg(int messageId) {
        ShowMsgCommand command = new ShowMsgCommand(messageId);
        viewCommands.beforeApply(command);

        // Returning here leaves only what beforeApply queued; the view calls and afterApply run
        // only when at least one view is attached.
        if (hasNotView()) {
            return;
        }

        for (QRScannerView view : views) {
            view.showMsg(messageId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hiding is a separate command kind from showing, so both can sit in the queue. With no view
     * attached, showActivatedTicketAlert(5) followed by hideAlert() replays as show and then hide.
     * A later showActivatedTicketAlert(7) drops the queued ticket 5 and goes after hide, so the
     * alert ends up shown.
     */
    public class HideAlertCommand extends ViewCommand<QRScannerView> {
        HideAlertCommand() {
            super("hideAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(QRScannerView mvpView) {
            mvpView.hideAlert();
        }

    }

    @Override
    public void hideAlert() {
        HideAlertCommand command = new HideAlertCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QRScannerView view : views) {
            view.hideAlert();
        }

        viewCommands.afterApply(command);
    }

    public class ShowActivatedTicketAlertCommand extends ViewCommand<QRScannerView> {
        public final int ticketId;
        ShowActivatedTicketAlertCommand(int ticketId) {
            super("showActivatedTicketAlert", AddToEndSingleStrategy.class);
            this.ticketId = ticketId;
        }

        @Override
        public void apply(QRScannerView mvpView) {
            mvpView.showActivatedTicketAlert(ticketId);
        }

    }

    @Override
    public void showActivatedTicketAlert(int ticketId) {
        // Calling this with 5 and then 7 replaces the queued command, so a view attaching later
        // sees only ticket 7.
        ShowActivatedTicketAlertCommand command = new ShowActivatedTicketAlertCommand(ticketId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QRScannerView view : views) {
            view.showActivatedTicketAlert(ticketId);
        }

        viewCommands.afterApply(command);
    }

    public class ShowIncorrectQrCodeAlertCommand extends ViewCommand<QRScannerView> {
        ShowIncorrectQrCodeAlertCommand() {
            super("showIncorrectQrCodeAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(QRScannerView mvpView) {
            mvpView.showIncorrectQrCodeAlert();
        }

    }

    @Override
    public void showIncorrectQrCodeAlert() {
        ShowIncorrectQrCodeAlertCommand command = new ShowIncorrectQrCodeAlertCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QRScannerView view : views) {
            view.showIncorrectQrCodeAlert();
        }

        viewCommands.afterApply(command);
    }

    public class ResumeCameraPreviewCommand extends ViewCommand<QRScannerView> {
        ResumeCameraPreviewCommand() {
            super("resumeCameraPreview", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(QRScannerView mvpView) {
            mvpView.resumeCameraPreview();
        }

    }

    @Override
    public void resumeCameraPreview() {
        // Each new call moves this command to the end of the queue, so on replay it runs after any
        // alert commands queued before it.
        ResumeCameraPreviewCommand command = new ResumeCameraPreviewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QRScannerView view : views) {
            view.resumeCameraPreview();
        }

        viewCommands.afterApply(command);
    }

}
