/*
 * Each ContactsView call becomes a command passed to the queue's beforeApply, then is made
 * directly on every attached view, then passed to afterApply; when no view is attached the method
 * returns right after beforeApply.
 */
package contacts;

import android.net.Uri;
import java.util.ArrayList;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/** The chat-bot row's visibility is kept for views attached later; dialling and mail are one-off. */
public class ContactsViewState extends MvpViewState<ContactsView> implements ContactsView {

    @Override
    public void dial(String phoneNumber) {
        DialCommand command = new DialCommand(phoneNumber);
        viewCommands.beforeApply(command);
        // With SkipStrategy nothing is queued, so a dial made while no view is attached is lost
        // rather than run later.
        if (hasNotView()) {
            return;
        }
        for (ContactsView view : views) {
            view.dial(phoneNumber);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setChatBotVisible(boolean visible) {
        SetChatBotVisibleCommand command = new SetChatBotVisibleCommand(visible);
        // AddToEndSingleStrategy removes any earlier SetChatBotVisibleCommand before queuing this
        // one; for example, true then false leaves only false to replay.
        viewCommands.beforeApply(command);
        // The command is already queued here, so returning early still lets a view attached later
        // receive the value.
        if (hasNotView()) {
            return;
        }
        for (ContactsView view : views) {
            view.setChatBotVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * sendEmail passes the seven values through unchanged; like dial it is skipped when no view is
     * attached.
     */
    @Override
    public void sendEmail(String whom, String versionName, String versionCode, String deviceInfo, String osVersion, String lng, ArrayList<Uri> attachFiles) {
        SendEmailCommand command = new SendEmailCommand(whom, versionName, versionCode, deviceInfo, osVersion, lng, attachFiles);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ContactsView view : views) {
            view.sendEmail(whom, versionName, versionCode, deviceInfo, osVersion, lng, attachFiles);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Commands are tagged with the method name; the strategy passed with it decides whether the
     * queue keeps it.
     */
    public class DialCommand extends ViewCommand<ContactsView> {
        public final String phoneNumber;

        DialCommand(String phoneNumber) {
            super("dial", SkipStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(ContactsView view) {
            view.dial(phoneNumber);
        }
    }

    /**
     * The only command here whose strategy keeps it in the queue.
     */
    public class SetChatBotVisibleCommand extends ViewCommand<ContactsView> {
        public final boolean visible;

        SetChatBotVisibleCommand(boolean visible) {
            super("setChatBotVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ContactsView view) {
            view.setChatBotVisible(visible);
        }
    }

    /**
     * The fields hold each argument so apply can repeat the call exactly.
     */
    public class SendEmailCommand extends ViewCommand<ContactsView> {
        public final String whom, versionName, versionCode, deviceInfo, osVersion, lng;
        public final ArrayList<Uri> attachFiles;

        SendEmailCommand(String whom, String versionName, String versionCode, String deviceInfo, String osVersion, String lng, ArrayList<Uri> attachFiles) {
            super("sendEmail", SkipStrategy.class);
            this.whom = whom;
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.deviceInfo = deviceInfo;
            this.osVersion = osVersion;
            this.lng = lng;
            this.attachFiles = attachFiles;
        }

        @Override
        public void apply(ContactsView view) {
            view.sendEmail(whom, versionName, versionCode, deviceInfo, osVersion, lng, attachFiles);
        }
    }
}
