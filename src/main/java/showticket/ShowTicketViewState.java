/*
 * Records each TimetableView call as a command object and forwards it to every attached view, so
 * the presenter can call the view whether or not one is attached. Every override follows the same
 * steps: build the command, give it to viewCommands.beforeApply, return early if no view is
 * attached, call the method on each view, then call afterApply. Commands built with
 * AddToEndSingleStrategy stay in the queue, each command class holding only its latest arguments,
 * and are replayed through apply(). Commands built with SkipStrategy are never queued and reach
 * only the views attached at the time of the call.
 */
package showticket;

import app.model2.ShowTicketData;
import app.ui.base.BaseMvpView;
import io.welleria.android.timetable.data.entity.BenefitOrderInfoResponse;
import io.welleria.android.timetable.domain.model.StationTime;
import org.threeten.bp.LocalDateTime;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Replays the commands of TimetableView to views that attach later, each by its strategy.
 */
public class ShowTicketViewState extends MvpViewState<TimetableView> implements TimetableView {

    /**
     * beforeApply must run first: it lets AddToEndSingleStrategy queue the command before the view
     * check, which is how a view attaching later still receives the benefit order.
     */
    @Override
    public void showBenefitOrder(BenefitOrderInfoResponse benefitOrderInfo, boolean enableBenefitsButton) {
        ShowBenefitOrderCommand command = new ShowBenefitOrderCommand(benefitOrderInfo, enableBenefitsButton);
        this.viewCommands.beforeApply(command);
        // With no view attached, the call ends here, after queueing and before afterApply; every
        // override below returns at this same point.
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call, in the iteration order of views, because several
        // views can be attached at once.
        for (TimetableView view : this.views) {
            view.showBenefitOrder(benefitOrderInfo, enableBenefitsButton);
        }
        // afterApply runs only after delivery to at least one view; with the two strategies used
        // in this class it leaves the queue as beforeApply set it.
        this.viewCommands.afterApply(command);
    }

    /**
     * Holds the arguments of one showBenefitOrder call so apply() can replay them; the response
     * object is kept by reference, so any change made to it after the call shows up in the replay.
     */
    public class ShowBenefitOrderCommand extends ViewCommand<TimetableView> {
        public final BenefitOrderInfoResponse benefitOrderInfo;
        public final boolean enableBenefitsButton;

        ShowBenefitOrderCommand(BenefitOrderInfoResponse benefitOrderInfo, boolean enableBenefitsButton) {
            // The tag is the method name, and AddToEndSingleStrategy removes any earlier queued
            // command of this class before appending this one, so after calls with A and then B
            // only B is replayed.
            super("showBenefitOrder", AddToEndSingleStrategy.class);
            this.benefitOrderInfo = benefitOrderInfo;
            this.enableBenefitsButton = enableBenefitsButton;
        }

        /**
         * Runs during replay with the stored fields when a view attaches after the call.
         */
        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showBenefitOrder(benefitOrderInfo, enableBenefitsButton);
        }
    }

    /**
     * The three ints are passed through unchanged; nothing here resolves or checks them, so
     * current and later views receive exactly what the presenter supplied.
     */
    @Override
    public void showStatusCard(int titleRes, int subtitleRes, int iconRes) {
        ShowStatusCardCommand command = new ShowStatusCardCommand(titleRes, subtitleRes, iconRes);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showStatusCard(titleRes, subtitleRes, iconRes);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowStatusCardCommand extends ViewCommand<TimetableView> {
        public final int titleRes;
        public final int subtitleRes;
        public final int iconRes;

        ShowStatusCardCommand(int titleRes, int subtitleRes, int iconRes) {
            super("showStatusCard", AddToEndSingleStrategy.class);
            this.titleRes = titleRes;
            this.subtitleRes = subtitleRes;
            this.iconRes = iconRes;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showStatusCard(titleRes, subtitleRes, iconRes);
        }
    }

    /**
     * Queued with no arguments, so repeated calls leave a single entry; each call moves that entry
     * to the end, after commands recorded earlier.
     */
    @Override
    public void hideDialog() {
        HideDialogCommand command = new HideDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.hideDialog();
        }
        this.viewCommands.afterApply(command);
    }

    public class HideDialogCommand extends ViewCommand<TimetableView> {

        HideDialogCommand() {
            super("hideDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.hideDialog();
        }
    }

    /**
     * Can sit in the queue next to showLoading, hideLoading and other commands, because
     * deduplication is per command class; a later view replays them in the order of their latest
     * calls.
     */
    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showEmptyState();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowEmptyStateCommand extends ViewCommand<TimetableView> {

        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showEmptyState();
        }
    }

    /**
     * One command class covers both values, so setProgressVisible(true) followed by
     * setProgressVisible(false) leaves only the false entry, and a view attaching afterwards
     * receives a single setProgressVisible(false).
     */
    @Override
    public void setProgressVisible(boolean visible) {
        SetProgressVisibleCommand command = new SetProgressVisibleCommand(visible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.setProgressVisible(visible);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetProgressVisibleCommand extends ViewCommand<TimetableView> {
        public final boolean visible;

        SetProgressVisibleCommand(boolean visible) {
            super("setProgressVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.setProgressVisible(visible);
        }
    }

    /**
     * setButtonsVisible, setNfcVisible and setQrVisible are separate command classes, so all three
     * can be queued at once and replay in the order of their latest calls. For example,
     * setButtonsVisible(true, true) then setNfcVisible(false) replays as buttons shown and then
     * NFC hidden. A further setButtonsVisible(false, false) moves that entry to the end, so it
     * replays last.
     */
    @Override
    public void setButtonsVisible(boolean nfcVisible, boolean qrVisible) {
        SetButtonsVisibleCommand command = new SetButtonsVisibleCommand(nfcVisible, qrVisible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.setButtonsVisible(nfcVisible, qrVisible);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetButtonsVisibleCommand extends ViewCommand<TimetableView> {
        public final boolean nfcVisible;
        public final boolean qrVisible;

        SetButtonsVisibleCommand(boolean nfcVisible, boolean qrVisible) {
            super("setButtonsVisible", AddToEndSingleStrategy.class);
            this.nfcVisible = nfcVisible;
            this.qrVisible = qrVisible;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.setButtonsVisible(nfcVisible, qrVisible);
        }
    }

    /**
     * Replaces only an earlier setNfcVisible entry and leaves a queued setButtonsVisible entry in
     * place, so what the NFC control ends with on replay depends on which of the two was called
     * last.
     */
    @Override
    public void setNfcVisible(boolean nfcVisible) {
        SetNfcVisibleCommand command = new SetNfcVisibleCommand(nfcVisible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.setNfcVisible(nfcVisible);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetNfcVisibleCommand extends ViewCommand<TimetableView> {
        public final boolean nfcVisible;

        SetNfcVisibleCommand(boolean nfcVisible) {
            super("setNfcVisible", AddToEndSingleStrategy.class);
            this.nfcVisible = nfcVisible;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.setNfcVisible(nfcVisible);
        }
    }

    /**
     * Same queue behaviour as setNfcVisible, for the QR flag alone.
     */
    @Override
    public void setQrVisible(boolean qrVisible) {
        SetQrVisibleCommand command = new SetQrVisibleCommand(qrVisible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.setQrVisible(qrVisible);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetQrVisibleCommand extends ViewCommand<TimetableView> {
        public final boolean qrVisible;

        SetQrVisibleCommand(boolean qrVisible) {
            super("setQrVisible", AddToEndSingleStrategy.class);
            this.qrVisible = qrVisible;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.setQrVisible(qrVisible);
        }
    }

    /**
     * Queued, so its latest flags are restored on a later view; setNfcButtonEnabled is not queued,
     * so after a view reattaches its button state comes from the last call of this method, if
     * there was one.
     */
    @Override
    public void setActivateButtonsEnabled(boolean nfcEnabled, boolean qrEnabled) {
        SetActivateButtonsEnabledCommand command = new SetActivateButtonsEnabledCommand(nfcEnabled, qrEnabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.setActivateButtonsEnabled(nfcEnabled, qrEnabled);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetActivateButtonsEnabledCommand extends ViewCommand<TimetableView> {
        public final boolean nfcEnabled;
        public final boolean qrEnabled;

        SetActivateButtonsEnabledCommand(boolean nfcEnabled, boolean qrEnabled) {
            super("setActivateButtonsEnabled", AddToEndSingleStrategy.class);
            this.nfcEnabled = nfcEnabled;
            this.qrEnabled = qrEnabled;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.setActivateButtonsEnabled(nfcEnabled, qrEnabled);
        }
    }

    /**
     * Carries the manual and benefits flags that setNfcButtonEnabled also passes; only the values
     * given here are replayed to a view that attaches later.
     */
    @Override
    public void setQrButtonsEnabled(boolean manualEnabled, boolean benefitsEnabled) {
        SetQrButtonsEnabledCommand command = new SetQrButtonsEnabledCommand(manualEnabled, benefitsEnabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.setQrButtonsEnabled(manualEnabled, benefitsEnabled);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetQrButtonsEnabledCommand extends ViewCommand<TimetableView> {
        public final boolean manualEnabled;
        public final boolean benefitsEnabled;

        SetQrButtonsEnabledCommand(boolean manualEnabled, boolean benefitsEnabled) {
            super("setQrButtonsEnabled", AddToEndSingleStrategy.class);
            this.manualEnabled = manualEnabled;
            this.benefitsEnabled = benefitsEnabled;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.setQrButtonsEnabled(manualEnabled, benefitsEnabled);
        }
    }

    /**
     * With no view attached this call is dropped entirely and afterApply is never reached;
     * errorText is forwarded as given, including null.
     */
    @Override
    public void setNfcButtonEnabled(boolean enabled, boolean manualEnabled, boolean benefitsEnabled, String errorText) {
        SetNfcButtonEnabledCommand command = new SetNfcButtonEnabledCommand(enabled, manualEnabled, benefitsEnabled, errorText);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.setNfcButtonEnabled(enabled, manualEnabled, benefitsEnabled, errorText);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The command is still built although SkipStrategy never stores it, because beforeApply and
     * afterApply take the command to decide what happens to the queue.
     */
    public class SetNfcButtonEnabledCommand extends ViewCommand<TimetableView> {
        public final boolean enabled;
        public final boolean manualEnabled;
        public final boolean benefitsEnabled;
        public final String errorText;

        SetNfcButtonEnabledCommand(boolean enabled, boolean manualEnabled, boolean benefitsEnabled, String errorText) {
            super("setNfcButtonEnabled", SkipStrategy.class);
            this.enabled = enabled;
            this.manualEnabled = manualEnabled;
            this.benefitsEnabled = benefitsEnabled;
            this.errorText = errorText;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.setNfcButtonEnabled(enabled, manualEnabled, benefitsEnabled, errorText);
        }
    }

    /**
     * The list is stored by reference and not copied, so a later view replays whatever the list
     * holds at replay time, including changes made after this call.
     */
    @Override
    public void showStationTimes(java.util.List<StationTime> stationTimes) {
        ShowStationTimesCommand command = new ShowStationTimesCommand(stationTimes);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showStationTimes(stationTimes);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowStationTimesCommand extends ViewCommand<TimetableView> {
        public final java.util.List<StationTime> stationTimes;

        ShowStationTimesCommand(java.util.List<StationTime> stationTimes) {
            super("showStationTimes", AddToEndSingleStrategy.class);
            this.stationTimes = stationTimes;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showStationTimes(stationTimes);
        }
    }

    /**
     * Queued, so a view that attaches after the call still receives showSuccess; repeated calls
     * keep one entry.
     */
    @Override
    public void showSuccess() {
        ShowSuccessCommand command = new ShowSuccessCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showSuccess();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowSuccessCommand extends ViewCommand<TimetableView> {

        ShowSuccessCommand() {
            super("showSuccess", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showSuccess();
        }
    }

    /**
     * SkipStrategy delivers the error only to views attached at that moment; a view attaching
     * afterwards, for example a recreated one, does not see the message again.
     */
    @Override
    public void showErrorMessage(int message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showErrorMessage(message);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowErrorMessageCommand extends ViewCommand<TimetableView> {
        public final int message;

        ShowErrorMessageCommand(int message) {
            super("showErrorMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    /**
     * Same one-shot delivery as showErrorMessage: the command is not queued, so with no view
     * attached the message is lost.
     */
    @Override
    public void showMessageRes(int messageRes) {
        ShowMessageResCommand command = new ShowMessageResCommand(messageRes);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showMessageRes(messageRes);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<TimetableView> {
        public final int messageRes;

        ShowMessageResCommand(int messageRes) {
            super("showMessageRes", SkipStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showMessageRes(messageRes);
        }
    }

    /**
     * showHelperTips and hideHelperTips are different command classes, so both can be queued, and
     * each call moves its own entry to the end. For example, show, hide, show leaves the queue as
     * hide then show, so a later view receives showHelperTips last.
     */
    @Override
    public void showHelperTips() {
        ShowHelperTipsCommand command = new ShowHelperTipsCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showHelperTips();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowHelperTipsCommand extends ViewCommand<TimetableView> {

        ShowHelperTipsCommand() {
            super("showHelperTips", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showHelperTips();
        }
    }

    /**
     * Counterpart of showHelperTips; whichever of the two was called last is replayed last.
     */
    @Override
    public void hideHelperTips() {
        HideHelperTipsCommand command = new HideHelperTipsCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.hideHelperTips();
        }
        this.viewCommands.afterApply(command);
    }

    public class HideHelperTipsCommand extends ViewCommand<TimetableView> {

        HideHelperTipsCommand() {
            super("hideHelperTips", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.hideHelperTips();
        }
    }

    /**
     * Both strings are forwarded and stored as given, with no formatting or null check here; only
     * the pair from the latest call is replayed.
     */
    @Override
    public void showTicketInfo(String serialNumber, String orderDate) {
        ShowTicketInfoCommand command = new ShowTicketInfoCommand(serialNumber, orderDate);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showTicketInfo(serialNumber, orderDate);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowTicketInfoCommand extends ViewCommand<TimetableView> {
        public final String serialNumber;
        public final String orderDate;

        ShowTicketInfoCommand(String serialNumber, String orderDate) {
            super("showTicketInfo", AddToEndSingleStrategy.class);
            this.serialNumber = serialNumber;
            this.orderDate = orderDate;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showTicketInfo(serialNumber, orderDate);
        }
    }

    /**
     * Not queued, so it removes no queued command, and a view attaching later replays those queued
     * commands without this hide.
     */
    @Override
    public void hideNfcStatus() {
        HideNfcStatusCommand command = new HideNfcStatusCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.hideNfcStatus();
        }
        this.viewCommands.afterApply(command);
    }

    public class HideNfcStatusCommand extends ViewCommand<TimetableView> {

        HideNfcStatusCommand() {
            super("hideNfcStatus", SkipStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.hideNfcStatus();
        }
    }

    /**
     * Carries seven values in one command, so the latest set is replayed as a unit;
     * benefitsVisible is queued here but setBenefitsVisible is not, so on replay a later view gets
     * its benefits visibility from this method's last call.
     */
    @Override
    public void showTicketOptions(int title, int subtitle, boolean nfcEnabled, boolean qrEnabled, boolean manualEnabled, boolean benefitsEnabled, boolean benefitsVisible) {
        ShowTicketOptionsCommand command = new ShowTicketOptionsCommand(title, subtitle, nfcEnabled, qrEnabled, manualEnabled, benefitsEnabled, benefitsVisible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showTicketOptions(title, subtitle, nfcEnabled, qrEnabled, manualEnabled, benefitsEnabled, benefitsVisible);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The field order follows the method parameters and apply() passes them back in that order;
     * swapping two of the booleans here would still compile.
     */
    public class ShowTicketOptionsCommand extends ViewCommand<TimetableView> {
        public final int title;
        public final int subtitle;
        public final boolean nfcEnabled;
        public final boolean qrEnabled;
        public final boolean manualEnabled;
        public final boolean benefitsEnabled;
        public final boolean benefitsVisible;

        ShowTicketOptionsCommand(int title, int subtitle, boolean nfcEnabled, boolean qrEnabled, boolean manualEnabled, boolean benefitsEnabled, boolean benefitsVisible) {
            super("showTicketOptions", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.nfcEnabled = nfcEnabled;
            this.qrEnabled = qrEnabled;
            this.manualEnabled = manualEnabled;
            this.benefitsEnabled = benefitsEnabled;
            this.benefitsVisible = benefitsVisible;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showTicketOptions(title, subtitle, nfcEnabled, qrEnabled, manualEnabled, benefitsEnabled, benefitsVisible);
        }
    }

    /**
     * A separate command class from showStatusCard; both may be queued and replay in the order of
     * their latest calls.
     */
    @Override
    public void showActivationStatus(int title, int subtitle, int icon) {
        ShowActivationStatusCommand command = new ShowActivationStatusCommand(title, subtitle, icon);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showActivationStatus(title, subtitle, icon);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowActivationStatusCommand extends ViewCommand<TimetableView> {
        public final int title;
        public final int subtitle;
        public final int icon;

        ShowActivationStatusCommand(int title, int subtitle, int icon) {
            super("showActivationStatus", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.icon = icon;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showActivationStatus(title, subtitle, icon);
        }
    }

    /**
     * If no view is attached when this is called, the close request is dropped and never replayed,
     * so a view attaching later is not closed by it.
     */
    @Override
    public void closeScreen() {
        CloseScreenCommand command = new CloseScreenCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.closeScreen();
        }
        this.viewCommands.afterApply(command);
    }

    public class CloseScreenCommand extends ViewCommand<TimetableView> {

        CloseScreenCommand() {
            super("closeScreen", SkipStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.closeScreen();
        }
    }

    /**
     * The ticket and date objects are kept by reference for replay; only the arguments of the
     * latest call reach a later view.
     */
    @Override
    public void showTicketDetails(ShowTicketData ticket, int trainModelNumberId, LocalDateTime stockDate, boolean isTicketShow) {
        ShowTicketDetailsCommand command = new ShowTicketDetailsCommand(ticket, trainModelNumberId, stockDate, isTicketShow);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showTicketDetails(ticket, trainModelNumberId, stockDate, isTicketShow);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowTicketDetailsCommand extends ViewCommand<TimetableView> {
        public final ShowTicketData ticket;
        public final int trainModelNumberId;
        public final LocalDateTime stockDate;
        public final boolean isTicketShow;

        ShowTicketDetailsCommand(ShowTicketData ticket, int trainModelNumberId, LocalDateTime stockDate, boolean isTicketShow) {
            super("showTicketDetails", AddToEndSingleStrategy.class);
            this.ticket = ticket;
            this.trainModelNumberId = trainModelNumberId;
            this.stockDate = stockDate;
            this.isTicketShow = isTicketShow;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showTicketDetails(ticket, trainModelNumberId, stockDate, isTicketShow);
        }
    }

    /**
     * Not queued; a view attaching later receives benefits visibility only through a queued
     * showTicketOptions, never from this call.
     */
    @Override
    public void setBenefitsVisible(boolean benefitsVisible) {
        SetBenefitsVisibleCommand command = new SetBenefitsVisibleCommand(benefitsVisible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.setBenefitsVisible(benefitsVisible);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetBenefitsVisibleCommand extends ViewCommand<TimetableView> {
        public final boolean benefitsVisible;

        SetBenefitsVisibleCommand(boolean benefitsVisible) {
            super("setBenefitsVisible", SkipStrategy.class);
            this.benefitsVisible = benefitsVisible;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.setBenefitsVisible(benefitsVisible);
        }
    }

    /**
     * The byte array is kept by reference without a copy, so writes to it after this call change
     * what a later view is given on replay; a second call replaces the first in the queue.
     */
    @Override
    public void showQrCode(byte[] bytes) {
        ShowQrCodeCommand command = new ShowQrCodeCommand(bytes);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showQrCode(bytes);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowQrCodeCommand extends ViewCommand<TimetableView> {
        public final byte[] bytes;

        ShowQrCodeCommand(byte[] bytes) {
            super("showQrCode", AddToEndSingleStrategy.class);
            this.bytes = bytes;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showQrCode(bytes);
        }
    }

    /**
     * Queued with no arguments; the tip items arrive separately through showHelperTipItems, a
     * different command class, so both entries replay in the order of their latest calls.
     */
    @Override
    public void showHelperTipsList() {
        ShowHelperTipsListCommand command = new ShowHelperTipsListCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showHelperTipsList();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowHelperTipsListCommand extends ViewCommand<TimetableView> {

        ShowHelperTipsListCommand() {
            super("showHelperTipsList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showHelperTipsList();
        }
    }

    /**
     * Stores the list by reference; a later call replaces the queued entry, so only the most
     * recent list is replayed.
     */
    @Override
    public void showHelperTipItems(java.util.List<HelperTip> list) {
        ShowHelperTipItemsCommand command = new ShowHelperTipItemsCommand(list);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showHelperTipItems(list);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowHelperTipItemsCommand extends ViewCommand<TimetableView> {
        public final java.util.List<HelperTip> list;

        ShowHelperTipItemsCommand(java.util.List<HelperTip> list) {
            super("showHelperTipItems", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showHelperTipItems(list);
        }
    }

    /**
     * showNoConnection and hideError are separate queued commands; a view attaching later receives
     * both, with the more recently called one last.
     */
    @Override
    public void showNoConnection() {
        ShowNoConnectionCommand command = new ShowNoConnectionCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showNoConnection();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowNoConnectionCommand extends ViewCommand<TimetableView> {

        ShowNoConnectionCommand() {
            super("showNoConnection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showNoConnection();
        }
    }

    /**
     * Queued even when no view is attached, so a later view still receives hideError during
     * replay.
     */
    @Override
    public void hideError() {
        HideErrorCommand command = new HideErrorCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.hideError();
        }
        this.viewCommands.afterApply(command);
    }

    public class HideErrorCommand extends ViewCommand<TimetableView> {

        HideErrorCommand() {
            super("hideError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.hideError();
        }
    }

    /**
     * showLoading and hideLoading are two command classes. For example, showLoading then
     * hideLoading leaves both queued, so replay calls hideLoading last; calling showLoading again
     * moves it to the end.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<TimetableView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Counterpart of showLoading; its entry moves to the end of the queue on each call, so
     * whichever of the pair was called last is replayed last.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.hideLoading();
        }
        this.viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<TimetableView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * One-shot through SkipStrategy: with no view attached the notice is dropped, and a view
     * attaching later never receives showNfcDisabled from this call.
     */
    @Override
    public void showNfcDisabled() {
        ShowNfcDisabledCommand command = new ShowNfcDisabledCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TimetableView view : this.views) {
            view.showNfcDisabled();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowNfcDisabledCommand extends ViewCommand<TimetableView> {

        ShowNfcDisabledCommand() {
            super("showNfcDisabled", SkipStrategy.class);
        }

        @Override
        public void apply(TimetableView mvpView) {
            mvpView.showNfcDisabled();
        }
    }
}
