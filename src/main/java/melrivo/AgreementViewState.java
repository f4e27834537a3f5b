/*
 * Moxy view state for MelriVoView that stands between a presenter and its views. Each call wraps
 * its arguments in a command and hands it to viewCommands.beforeApply. If no view is attached, the
 * call stops there; otherwise it calls every attached view and then afterApply. Error and resource
 * messages use AddToEndSingleStrategy, so a view that attaches later gets the latest of each
 * again. Warnings and ticket sharing use SkipStrategy and reach only the views attached at the
 * moment of the call.
 */
package melrivo;

import android.net.Uri;
import java.util.ArrayList;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * The document (title and address) is kept for a view attached later; dialling and the support
 * mail are one-off.
 */
public class AgreementViewState extends MvpViewState<MelriVoView> implements MelriVoView {

    /**
     * The command is queued before the view check, so an error raised while no view is attached is
     * still shown to the next view that attaches. It replaces any earlier queued error rather than
     * adding to it.
     */
    @Override
    public void showErrorMessage(String text) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(text);
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, but the command is already in viewCommands from the
        // step above.
        if (hasNotView()) {
            return;
        }
        // Attached views are called directly with the same arguments that the command's apply
        // would pass. They are called in the order the views collection yields them.
        for (MelriVoView view : views) {
            view.showErrorMessage(text);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A warning sent while no view is attached is lost, because the skip strategy keeps nothing to
     * replay.
     */
    @Override
    public void showWarning(String text) {
        ShowWarningCommand command = new ShowWarningCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MelriVoView view : views) {
            view.showWarning(text);
        }
        viewCommands.afterApply(command);
    }

    /**
     * messageId is passed on unchecked. If two resource messages arrive before a view attaches,
     * only the second is replayed.
     */
    @Override
    public void showMessageRes(int messageId) {
        ShowMessageResCommand command = new ShowMessageResCommand(messageId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MelriVoView view : views) {
            view.showMessageRes(messageId);
        }
        viewCommands.afterApply(command);
    }

    /**
     * All seven values travel in one command, and imageUri is stored as the same list the caller
     * passed. Sharing is skipped for later views, so a view that attaches after the call never
     * opens it.
     */
    @Override
    public void shareTicket(String title, String textHeading, String departureStation, String arrivalStation,
                            String departureTime, String trainNumber, ArrayList<Uri> imageUri) {
        ShareTicketCommand command = new ShareTicketCommand(title, textHeading, departureStation, arrivalStation,
                departureTime, trainNumber, imageUri);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MelriVoView view : views) {
            view.shareTicket(title, textHeading, departureStation, arrivalStation, departureTime, trainNumber, imageUri);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Its AddToEndSingleStrategy keeps at most one error command of this type in the queue.
     */
    public class ShowErrorMessageCommand extends ViewCommand<MelriVoView> {
        public final String text;

        ShowErrorMessageCommand(String text) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MelriVoView view) {
            view.showErrorMessage(text);
        }
    }

    public class ShowWarningCommand extends ViewCommand<MelriVoView> {
        public final String text;

        ShowWarningCommand(String text) {
            super("showWarning", SkipStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MelriVoView view) {
            view.showWarning(text);
        }
    }

    public class ShowMessageResCommand extends ViewCommand<MelriVoView> {
        public final int messageId;

        ShowMessageResCommand(int messageId) {
            super("showMessageRes", AddToEndSingleStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(MelriVoView view) {
            view.showMessageRes(messageId);
        }
    }

    /**
     * Under SkipStrategy this command is not stored for replay, so its apply runs only if the view
     * state itself invokes it.
     */
    public class ShareTicketCommand extends ViewCommand<MelriVoView> {
        public final String title, textHeading, departureStation, arrivalStation, departureTime, trainNumber;
        public final ArrayList<Uri> imageUri;

        ShareTicketCommand(String title, String textHeading, String departureStation, String arrivalStation,
                           String departureTime, String trainNumber, ArrayList<Uri> imageUri) {
            super("shareTicket", SkipStrategy.class);
            this.title = title;
            this.textHeading = textHeading;
            this.departureStation = departureStation;
            this.arrivalStation = arrivalStation;
            this.departureTime = departureTime;
            this.trainNumber = trainNumber;
            this.imageUri = imageUri;
        }

        @Override
        public void apply(MelriVoView view) {
            view.shareTicket(title, textHeading, departureStation, arrivalStation, departureTime, trainNumber, imageUri);
        }
    }
}
