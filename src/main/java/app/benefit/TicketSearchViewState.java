/*
 * Records each call made on the trip search view interface as a Moxy command and forwards it to
 * every attached TripSearchView, so a view that attaches later can be brought up to the current
 * state. Every override builds its command, passes it to viewCommands.beforeApply so the command's
 * strategy can queue or ignore it, and returns early when no view is attached. Otherwise it calls
 * the same method on each view and then calls afterApply. The nested command classes carry the
 * arguments, a tag and a strategy class, and their apply method repeats the original call during
 * replay. Most commands use AddToEndSingleStrategy and keep only the latest call of their kind;
 * showDialog, the two add alerts, hideAlert, showErrorMsg and both checkbox setters use
 * SkipStrategy and are never kept; the station error dialog uses OneExecutionStateStrategy.
 */
package app.benefit;

import io.welleria.android.timetable.data.source.local.constants.TripType;

import java.util.List;

import app.express2.ExpressPersonalData;
import org.threeten.bp.LocalDate;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * The views set and the viewCommands queue come from MvpViewState, and every override touches them
 * in the same order. The class is concrete and implements TripSearchView, so any method added to
 * that interface needs an override and a command class written to the same pattern.
 */
public class TicketSearchViewState extends MvpViewState<TripSearchView> implements TripSearchView {

    @Override
    public void showDialog(String title, String description) {
        OpenBenefitInfoViewCommand command = new OpenBenefitInfoViewCommand(title, description);
        // beforeApply runs before the view check so the strategy sees the call even when no view
        // is attached. SkipStrategy does nothing with it, so a dialog requested while detached is
        // lost and is not shown on the next attach.
        viewCommands.beforeApply(command);

        // With no attached view the method returns before afterApply. For a strategy that queues,
        // the command then stays in the queue and is applied, followed by afterApply, when a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        // Attached views receive the call directly rather than through the command's apply, but
        // both routes pass the same arguments.
        for (TripSearchView view : views) {
            view.showDialog(title, description);
        }

        // afterApply lets the strategy act once the views have run the command. SkipStrategy does
        // nothing at this point, so the dialog is neither stored nor removed.
        viewCommands.afterApply(command);
    }

    @Override
    public void setHasBenefitCheck(boolean checkboxChecked) {
        // HasBenefitCheckCommand uses SkipStrategy, so the checked value reaches only the views
        // attached now and is not sent to a view that attaches later.
        HasBenefitCheckCommand command = new HasBenefitCheckCommand(checkboxChecked);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setHasBenefitCheck(checkboxChecked);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setBuyButtonText(int resId) {
        // AddToEndSingleStrategy keeps only the newest command with this tag. For example,
        // setBuyButtonText(a) then setBuyButtonText(b) leaves only b to replay.
        BuyButtonTextCommand command = new BuyButtonTextCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setBuyButtonText(resId);
        }

        // AddToEndSingleStrategy does nothing in afterApply, so the command stays queued and is
        // replayed on the next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showTripType(TripType type) {
        // The command is queued under the tag "setSelectedTab", not under the method name, and
        // replay calls showTripType with the same TripType.
        SelectedTabCommand command = new SelectedTabCommand(type);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.showTripType(type);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setPriceVisibility(boolean visible) {
        // Price visibility, price text and price progress are three separate commands, so each
        // keeps its own latest value, and replay follows the order of their last calls. For
        // example, setPrice("x"), setPriceVisibility(true), setPrice("y") leaves visibility first
        // and then price "y".
        PriceVisibilityCommand command = new PriceVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setPriceVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setBeneficiaryInfo(ExpressPersonalData info) {
        // The ExpressPersonalData reference is stored as given, and a null info is queued and
        // replayed as null like any other value until a newer call replaces it.
        BeneficiaryInfoCommand command = new BeneficiaryInfoCommand(info);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setBeneficiaryInfo(info);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setBenefitsEnabled(boolean enabled) {
        // The flag is queued with AddToEndSingleStrategy, so false is a value like any other and
        // replaces an earlier true for replay.
        BenefitsEnabledCommand command = new BenefitsEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setBenefitsEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void selectTrainCategory(int category) {
        // selectTrainCategory and setTrainCategory are separate commands, so replay can apply them
        // in a different order from the one that first set them up (see
        // SelectTrainCategoryCommand).
        SelectTrainCategoryCommand command = new SelectTrainCategoryCommand(category);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.selectTrainCategory(category);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setPrice(String price) {
        // The price string is passed through untouched, and null is queued and replayed as given.
        PriceCommand command = new PriceCommand(price);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setPrice(price);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setZenviVanDataVisible(boolean refreshing) {
        // The parameter is named refreshing, but it is stored in the command's visible field and
        // passed to the views as the visibility flag.
        ZenviVanDataVisibilityCommand command = new ZenviVanDataVisibilityCommand(refreshing);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setZenviVanDataVisible(refreshing);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setActivationDate(String title) {
        // This is queued separately from setBenefitAvailable, which also carries an activation
        // date string, so each of the two replays its own latest value.
        ActivationDateCommand command = new ActivationDateCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setActivationDate(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAddBenefitAlert() {
        // SkipStrategy shows the alert only on views attached at the time of the call; with none
        // attached it is dropped.
        ShowAddBenefitAlertCommand command = new ShowAddBenefitAlertCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.showAddBenefitAlert();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showStationErrorDialog(int titleRes, String msg, int primaryRes) {
        // OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply.
        // With a view attached both run here, so the dialog shows once and nothing stays queued.
        // With no view attached, the early return skips afterApply, the command waits in the
        // queue, and the next view to attach shows it once before it is removed.
        ShowStationErrorDialogCommand command = new ShowStationErrorDialogCommand(titleRes, msg, primaryRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.showStationErrorDialog(titleRes, msg, primaryRes);
        }

        // This call is what removes the station error command from the queue after the attached
        // views have shown it.
        viewCommands.afterApply(command);
    }

    @Override
    public void showDate(String date) {
        // showDate queues under the tag "setTripDate", and only the latest date string survives
        // for replay.
        TripDateCommand command = new TripDateCommand(date);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.showDate(date);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setDestStationNFCVisibility(boolean refreshing) {
        // As in setZenviVanDataVisible, the parameter named refreshing is used purely as the
        // visibility flag.
        DestStationNfcVisibilityCommand command = new DestStationNfcVisibilityCommand(refreshing);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setDestStationNFCVisibility(refreshing);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setBeneficiaryHelperInfo(ExpressPersonalData info) {
        // The helper info command is separate from BeneficiaryInfoCommand, so setting one never
        // replaces the other, and both are replayed.
        BeneficiaryHelperInfoCommand command = new BeneficiaryHelperInfoCommand(info);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setBeneficiaryHelperInfo(info);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setNoDataInfoVisibility(boolean checkboxChecked) {
        // The value named checkboxChecked is passed on as the visibility flag of the no-data info.
        NoDataInfoVisibilityCommand command = new NoDataInfoVisibilityCommand(checkboxChecked);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setNoDataInfoVisibility(checkboxChecked);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAddZenviVanAlert() {
        // This uses SkipStrategy like showAddBenefitAlert, so it reaches only the views attached
        // at call time.
        ShowAddZenviVanAlertCommand command = new ShowAddZenviVanAlertCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.showAddZenviVanAlert();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showStation(String depStation) {
        // The command is tagged "setDepStation", and replay calls showStation with the last
        // departure string.
        DepStationCommand command = new DepStationCommand(depStation);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.showStation(depStation);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setBenefitLayoutVisible(boolean show) {
        // Benefit layout visibility is queued apart from setBenefitsEnabled and
        // setBenefitAvailable, so each of the three replays its own latest value.
        BenefitLayoutVisibilityCommand command = new BenefitLayoutVisibilityCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setBenefitLayoutVisible(show);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setBuyButtonEnabled(boolean enable) {
        // The buy button's enabled state and its text are independent commands, and replay applies
        // them in the order of their last calls.
        BuyButtonEnabledCommand command = new BuyButtonEnabledCommand(enable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setBuyButtonEnabled(enable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDestination(String destStation) {
        // The command is tagged "setDestStation", and replay calls showDestination with the last
        // destination string.
        DestStationCommand command = new DestStationCommand(destStation);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.showDestination(destStation);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideAlert() {
        // hideAlert is not kept, so a view attached later gets no hide call. The show alerts are
        // not kept either, so no queued alert is left for it to undo.
        HideAlertCommand command = new HideAlertCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.hideAlert();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setEmail(String email) {
        // The email string is queued as given and replayed through setEmail.
        EmailCommand command = new EmailCommand(email);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setEmail(email);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setButtonVisible(boolean visible) {
        // setButtonVisible is recorded as BuyTicketContentVisibilityCommand under the tag
        // "setBuyTicketContentVisibility", and replay calls setButtonVisible.
        BuyTicketContentVisibilityCommand command = new BuyTicketContentVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setButtonVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setDepStationNFCVisibility(boolean visible) {
        // Departure and destination NFC visibility are separate commands, so each side keeps its
        // own latest flag.
        DepStationNfcVisibilityCommand command = new DepStationNfcVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setDepStationNFCVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgressLoading() {
        // This view state has no matching show-progress command, so the queued hide has nothing to
        // be ordered against.
        HideProgressLoadingCommand command = new HideProgressLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.hideProgressLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMsg(int resId) {
        // Error messages use SkipStrategy, so a message raised while no view is attached is
        // dropped. showStationErrorDialog differs: it waits for the next view.
        ShowErrorMsgCommand command = new ShowErrorMsgCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.showErrorMsg(resId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setDepStationClearVisibility(boolean visible) {
        // The departure clear visibility is its own command and does not replace the destination
        // one.
        DepStationClearVisibilityCommand command = new DepStationClearVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setDepStationClearVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setNoTravelsVisibility(boolean visible) {
        // No-travels, no-sales and no-data info visibility are three commands, each replaying its
        // last value. To show only one of them, a caller must also set the other two to false.
        NoTravelsVisibilityCommand command = new NoTravelsVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setNoTravelsVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setNoSalesVisibility(boolean visible) {
        // The no-sales flag is replayed independently of the no-travels flag, so after replay both
        // can be true if both were last set to true.
        NoSalesVisibilityCommand command = new NoSalesVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setNoSalesVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setPriceProgressVisibility(boolean visible) {
        // Price progress visibility is independent of setPriceVisibility, and both flags are
        // replayed exactly as last set.
        PriceProgressVisibilityCommand command = new PriceProgressVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setPriceProgressVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setPinnedLayoutVisible(boolean visible) {
        // The pinned layout flag is stored with AddToEndSingleStrategy, so only its latest value
        // reaches a view attached later.
        PinnedLayoutVisibilityCommand command = new PinnedLayoutVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setPinnedLayoutVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideDatePicker() {
        // Tagged "hideDatePicker", which is separate from "showDatePicker", so both can sit in the
        // queue. AddToEndSingleStrategy moves the newest to the end, so showDatePicker then
        // hideDatePicker replays show first, then hide.
        HideDatePickerCommand command = new HideDatePickerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.hideDatePicker();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setZenviVanLayoutVisible(boolean refreshing) {
        // The parameter named refreshing is the layout visibility flag. This command is separate
        // from setZenviVanDataVisible, so the two flags replay independently.
        ZenviVanLayoutVisibilityCommand command = new ZenviVanLayoutVisibilityCommand(refreshing);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setZenviVanLayoutVisible(refreshing);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setDestStationClearVisibility(boolean visible) {
        // The destination clear visibility is kept apart from the departure one, so each side
        // replays its own latest flag.
        DestStationClearVisibilityCommand command = new DestStationClearVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setDestStationClearVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDatePicker(LocalDate today) {
        // The LocalDate object is held as passed and is replayed to views attached later.
        ShowDatePickerCommand command = new ShowDatePickerCommand(today);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.showDatePicker(today);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setBenefitAvailable(boolean isInputShown, String currentDate, String activationDate) {
        // The three arguments travel in one command, so a newer call replaces all three at once.
        // For example, (true, "a", "b") followed by (false, "c", "d") replays only (false, "c",
        // "d").
        BenefitAvailableCommand command = new BenefitAvailableCommand(isInputShown, currentDate, activationDate);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setBenefitAvailable(isInputShown, currentDate, activationDate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setWarningVisibilities(boolean isOverpressedShown, boolean isResultsShown) {
        // Both warning flags share one command, so a later call replaces the pair together. For
        // example, (true, false) followed by (false, true) replays only (false, true).
        WarningVisibilitiesCommand command = new WarningVisibilitiesCommand(isOverpressedShown, isResultsShown);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setWarningVisibilities(isOverpressedShown, isResultsShown);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTrainCategory(List<String> names, int selected) {
        // The list reference is stored, not copied, so any later change the caller makes to that
        // list is what a replaying view receives, together with the stored selected index.
        TrainCategoryCommand command = new TrainCategoryCommand(names, selected);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setTrainCategory(names, selected);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setHasZenviVanCheck(boolean checked) {
        // HasZenviVanCheckCommand uses SkipStrategy, so this value is not replayed to views
        // attached later.
        HasZenviVanCheckCommand command = new HasZenviVanCheckCommand(checked);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TripSearchView view : views) {
            view.setHasZenviVanCheck(checked);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This replays a category selection. It is a different command from TrainCategoryCommand, so
     * replay follows the order of their last calls. For example, setTrainCategory(list, 0),
     * selectTrainCategory(2), setTrainCategory(list2, 1) leaves select(2) followed by set(list2,
     * 1), so the selection 1 stored with list2 is applied last.
     */
    public class SelectTrainCategoryCommand extends ViewCommand<TripSearchView> {

        public final int category;

        SelectTrainCategoryCommand(int category) {
            super("selectTrainCategory", AddToEndSingleStrategy.class);
            this.category = category;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.selectTrainCategory(category);
        }
    }

    /**
     * This holds the helper data reference under its own tag, apart from BeneficiaryInfoCommand.
     */
    public class BeneficiaryHelperInfoCommand extends ViewCommand<TripSearchView> {

        public final ExpressPersonalData info;

        BeneficiaryHelperInfoCommand(ExpressPersonalData info) {
            super("setBeneficiaryHelperInfo", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setBeneficiaryHelperInfo(info);
        }
    }

    /**
     * The visible field holds the value that setNoDataInfoVisibility received as checkboxChecked.
     */
    public class NoDataInfoVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        NoDataInfoVisibilityCommand(boolean visible) {
            super("setNoDataInfoVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setNoDataInfoVisibility(visible);
        }
    }

    /**
     * The command carries no data, and under SkipStrategy it is never stored, so it never reaches
     * a view through replay.
     */
    public class HideAlertCommand extends ViewCommand<TripSearchView> {

        HideAlertCommand() {
            super("hideAlert", SkipStrategy.class);
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.hideAlert();
        }
    }

    /**
     * resId is an int resource id that is passed straight to showErrorMsg.
     */
    public class ShowErrorMsgCommand extends ViewCommand<TripSearchView> {

        public final int resId;

        ShowErrorMsgCommand(int resId) {
            super("showErrorMsg", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.showErrorMsg(resId);
        }
    }

    /**
     * The tag "setDestStation" names the old setter style, while apply calls showDestination.
     */
    public class DestStationCommand extends ViewCommand<TripSearchView> {

        public final String destStation;

        DestStationCommand(String destStation) {
            super("setDestStation", AddToEndSingleStrategy.class);
            this.destStation = destStation;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.showDestination(destStation);
        }
    }

    /**
     * The three fields are kept as one unit, so replay cannot mix values from different calls.
     */
    public class BenefitAvailableCommand extends ViewCommand<TripSearchView> {

        public final boolean isInputShown;
        public final String currentDate;
        public final String activationDate;

        BenefitAvailableCommand(boolean isInputShown, String currentDate, String activationDate) {
            super("setBenefitAvailable", AddToEndSingleStrategy.class);
            this.isInputShown = isInputShown;
            this.currentDate = currentDate;
            this.activationDate = activationDate;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setBenefitAvailable(isInputShown, currentDate, activationDate);
        }
    }

    /**
     * This holds the no-travels flag. It is independent of the no-sales and no-data commands.
     */
    public class NoTravelsVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        NoTravelsVisibilityCommand(boolean visible) {
            super("setNoTravelsVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setNoTravelsVisibility(visible);
        }
    }

    /**
     * No arguments: AddToEndSingleStrategy still keeps one copy, so a view attached later gets
     * hideProgressLoading again.
     */
    public class HideProgressLoadingCommand extends ViewCommand<TripSearchView> {

        HideProgressLoadingCommand() {
            super("hideProgressLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.hideProgressLoading();
        }
    }

    public class EmailCommand extends ViewCommand<TripSearchView> {

        public final String email;

        EmailCommand(String email) {
            super("setEmail", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setEmail(email);
        }
    }

    /**
     * visible is filled from setZenviVanDataVisible's refreshing argument.
     */
    public class ZenviVanDataVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        ZenviVanDataVisibilityCommand(boolean visible) {
            super("setZenviVanDataVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setZenviVanDataVisible(visible);
        }
    }

    /**
     * The command is stored under "setBuyTicketContentVisibility" but replays setButtonVisible.
     */
    public class BuyTicketContentVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        BuyTicketContentVisibilityCommand(boolean visible) {
            super("setBuyTicketContentVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setButtonVisible(visible);
        }
    }

    /**
     * This is one of two clear-visibility commands; the departure and destination ones are
     * replayed independently.
     */
    public class DepStationClearVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        DepStationClearVisibilityCommand(boolean visible) {
            super("setDepStationClearVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setDepStationClearVisibility(visible);
        }
    }

    /**
     * This is the destination counterpart of DepStationClearVisibilityCommand, with its own tag,
     * so neither replaces the other.
     */
    public class DestStationClearVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        DestStationClearVisibilityCommand(boolean visible) {
            super("setDestStationClearVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setDestStationClearVisibility(visible);
        }
    }

    /**
     * visible is filled from setZenviVanLayoutVisible's refreshing argument.
     */
    public class ZenviVanLayoutVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        ZenviVanLayoutVisibilityCommand(boolean visible) {
            super("setZenviVanLayoutVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setZenviVanLayoutVisible(visible);
        }
    }

    /**
     * The tag is "setSelectedTab" and the field holds a TripType, which apply passes to
     * showTripType.
     */
    public class SelectedTabCommand extends ViewCommand<TripSearchView> {

        public final TripType type;

        SelectedTabCommand(TripType type) {
            super("setSelectedTab", AddToEndSingleStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.showTripType(type);
        }
    }

    /**
     * This holds the beneficiary data reference, possibly null, until a newer setBeneficiaryInfo
     * call replaces the command.
     */
    public class BeneficiaryInfoCommand extends ViewCommand<TripSearchView> {

        public final ExpressPersonalData info;

        BeneficiaryInfoCommand(ExpressPersonalData info) {
            super("setBeneficiaryInfo", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setBeneficiaryInfo(info);
        }
    }

    /**
     * This replays the last enabled flag for benefits.
     */
    public class BenefitsEnabledCommand extends ViewCommand<TripSearchView> {

        public final boolean enabled;

        BenefitsEnabledCommand(boolean enabled) {
            super("setBenefitsEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setBenefitsEnabled(enabled);
        }
    }

    /**
     * The command has no arguments and uses SkipStrategy, so nothing of it survives the call.
     */
    public class ShowAddBenefitAlertCommand extends ViewCommand<TripSearchView> {

        ShowAddBenefitAlertCommand() {
            super("showAddBenefitAlert", SkipStrategy.class);
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.showAddBenefitAlert();
        }
    }

    /**
     * This holds the departure NFC flag. The destination side uses
     * DestStationNfcVisibilityCommand.
     */
    public class DepStationNfcVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        DepStationNfcVisibilityCommand(boolean visible) {
            super("setDepStationNFCVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setDepStationNFCVisibility(visible);
        }
    }

    /**
     * The tag is "openBenefitInfoView" while the view method is showDialog, and both strings pass
     * through unchanged.
     */
    public class OpenBenefitInfoViewCommand extends ViewCommand<TripSearchView> {

        public final String title;
        public final String description;

        OpenBenefitInfoViewCommand(String title, String description) {
            super("openBenefitInfoView", SkipStrategy.class);
            this.title = title;
            this.description = description;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.showDialog(title, description);
        }
    }

    public class BuyButtonTextCommand extends ViewCommand<TripSearchView> {

        public final int resId;

        BuyButtonTextCommand(int resId) {
            super("setBuyButtonText", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setBuyButtonText(resId);
        }
    }

    /**
     * This replays the last pinned layout flag.
     */
    public class PinnedLayoutVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        PinnedLayoutVisibilityCommand(boolean visible) {
            super("setPinnedLayoutVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setPinnedLayoutVisible(visible);
        }
    }

    /**
     * Holds the LocalDate reference for replay. Its "showDatePicker" tag is separate from
     * HideDatePickerCommand's tag, so neither replaces the other.
     */
    public class ShowDatePickerCommand extends ViewCommand<TripSearchView> {

        public final LocalDate today;

        ShowDatePickerCommand(LocalDate today) {
            super("showDatePicker", AddToEndSingleStrategy.class);
            this.today = today;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.showDatePicker(today);
        }
    }

    /**
     * The field named title holds the activation date string passed to setActivationDate.
     */
    public class ActivationDateCommand extends ViewCommand<TripSearchView> {

        public final String title;

        ActivationDateCommand(String title) {
            super("setActivationDate", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setActivationDate(title);
        }
    }

    /**
     * Like HasBenefitCheckCommand, this uses SkipStrategy, so neither checkbox value is kept in
     * the queue.
     */
    public class HasZenviVanCheckCommand extends ViewCommand<TripSearchView> {

        public final boolean checked;

        HasZenviVanCheckCommand(boolean checked) {
            super("setHasZenviVanCheck", SkipStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setHasZenviVanCheck(checked);
        }
    }

    /**
     * This stores the price string exactly as given.
     */
    public class PriceCommand extends ViewCommand<TripSearchView> {

        public final String price;

        PriceCommand(String price) {
            super("setPrice", AddToEndSingleStrategy.class);
            this.price = price;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setPrice(price);
        }
    }

    /**
     * names and selected are replayed together, so the index is always paired with the list
     * reference stored beside it. An index outside that list is passed on unchanged.
     */
    public class TrainCategoryCommand extends ViewCommand<TripSearchView> {

        public final List<String> names;
        public final int selected;

        TrainCategoryCommand(List<String> names, int selected) {
            super("setTrainCategory", AddToEndSingleStrategy.class);
            this.names = names;
            this.selected = selected;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setTrainCategory(names, selected);
        }
    }

    /**
     * The command is tagged "setDepStation", and apply calls showStation.
     */
    public class DepStationCommand extends ViewCommand<TripSearchView> {

        public final String depStation;

        DepStationCommand(String depStation) {
            super("setDepStation", AddToEndSingleStrategy.class);
            this.depStation = depStation;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.showStation(depStation);
        }
    }

    /**
     * This holds the price visibility flag, which is independent of the price text and price
     * progress commands.
     */
    public class PriceVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        PriceVisibilityCommand(boolean visible) {
            super("setPriceVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setPriceVisibility(visible);
        }
    }

    /**
     * Both warning flags live in one command and are always replayed as the pair from the same
     * call.
     */
    public class WarningVisibilitiesCommand extends ViewCommand<TripSearchView> {

        public final boolean isOverpressedShown;
        public final boolean isResultsShown;

        WarningVisibilitiesCommand(boolean isOverpressedShown, boolean isResultsShown) {
            super("setWarningVisibilities", AddToEndSingleStrategy.class);
            this.isOverpressedShown = isOverpressedShown;
            this.isResultsShown = isResultsShown;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setWarningVisibilities(isOverpressedShown, isResultsShown);
        }
    }

    /**
     * The tag is "setTripDate", and apply calls showDate with the stored string.
     */
    public class TripDateCommand extends ViewCommand<TripSearchView> {

        public final String date;

        TripDateCommand(String date) {
            super("setTripDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.showDate(date);
        }
    }

    /**
     * The command has no arguments and uses SkipStrategy, like ShowAddBenefitAlertCommand.
     */
    public class ShowAddZenviVanAlertCommand extends ViewCommand<TripSearchView> {

        ShowAddZenviVanAlertCommand() {
            super("showAddZenviVanAlert", SkipStrategy.class);
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.showAddZenviVanAlert();
        }
    }

    public class HideDatePickerCommand extends ViewCommand<TripSearchView> {

        HideDatePickerCommand() {
            super("hideDatePicker", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.hideDatePicker();
        }
    }

    /**
     * This holds the benefit layout flag, which is separate from BenefitsEnabledCommand and
     * BenefitAvailableCommand.
     */
    public class BenefitLayoutVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        BenefitLayoutVisibilityCommand(boolean visible) {
            super("setBenefitLayoutVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setBenefitLayoutVisible(visible);
        }
    }

    /**
     * The destination NFC flag is queued apart from the departure one.
     */
    public class DestStationNfcVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        DestStationNfcVisibilityCommand(boolean visible) {
            super("setDestStationNFCVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setDestStationNFCVisibility(visible);
        }
    }

    /**
     * This holds the enabled flag of the buy button, which is separate from its text command.
     */
    public class BuyButtonEnabledCommand extends ViewCommand<TripSearchView> {

        public final boolean enable;

        BuyButtonEnabledCommand(boolean enable) {
            super("setBuyButtonEnabled", AddToEndSingleStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setBuyButtonEnabled(enable);
        }
    }

    /**
     * This is the only command here with OneExecutionStateStrategy. It waits in the queue while no
     * view is attached and is removed after it has been applied once. The two ints are resource
     * ids and msg is passed as given.
     */
    public class ShowStationErrorDialogCommand extends ViewCommand<TripSearchView> {

        public final int titleRes;
        public final String msg;
        public final int primaryRes;

        ShowStationErrorDialogCommand(int titleRes, String msg, int primaryRes) {
            super("showStationErrorDialog", OneExecutionStateStrategy.class);
            this.titleRes = titleRes;
            this.msg = msg;
            this.primaryRes = primaryRes;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.showStationErrorDialog(titleRes, msg, primaryRes);
        }
    }

    /**
     * This holds the no-sales flag for replay.
     */
    public class NoSalesVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        NoSalesVisibilityCommand(boolean visible) {
            super("setNoSalesVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setNoSalesVisibility(visible);
        }
    }

    /**
     * This holds the price progress flag for replay.
     */
    public class PriceProgressVisibilityCommand extends ViewCommand<TripSearchView> {

        public final boolean visible;

        PriceProgressVisibilityCommand(boolean visible) {
            super("setPriceProgressVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setPriceProgressVisibility(visible);
        }
    }

    /**
     * With SkipStrategy, the benefit checkbox state is sent only to views attached at call time.
     */
    public class HasBenefitCheckCommand extends ViewCommand<TripSearchView> {

        public final boolean checked;

        HasBenefitCheckCommand(boolean checked) {
            super("setHasBenefitCheck", SkipStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(TripSearchView mvpView) {
            mvpView.setHasBenefitCheck(checked);
        }
    }

}
