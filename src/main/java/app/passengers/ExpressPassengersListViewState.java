/*
 * Forwards passenger-list screen calls to attached PassengersListView views through Moxy's
 * view-state. Each method wraps its arguments in a command, hands it to the command queue, calls
 * the same method on every attached view, and notifies the queue again. Every command here uses
 * SkipStrategy, so nothing is kept for replay. A call made while no view is attached is lost, and
 * a view attached later sees none of the earlier calls.
 */
package app.passengers;

import java.util.List;

import app.express2.ExpressPassengerItemData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ExpressPassengersListViewState extends MvpViewState<PassengersListView> implements PassengersListView {

    @Override
    public void showEmailError() {

        ExpressPassengersListViewState.ShowEmailNotValidCommand showEmailNotValidCommand = new ExpressPassengersListViewState.ShowEmailNotValidCommand();
        // Under SkipStrategy, beforeApply leaves the queue unchanged, so this step only lets the
        // strategy see the command.
        this.viewCommands.beforeApply(showEmailNotValidCommand);

        // With no view attached the email error is dropped, so showEmailError must be called again
        // once a view is attached for the error to appear.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call directly, so with several views attached each one
        // shows the error.
        for (PassengersListView passengersListView : this.views) {
            passengersListView.showEmailError();
        }

        // afterApply does nothing for SkipStrategy. It is still called so that every method
        // follows the same queue sequence.
        this.viewCommands.afterApply(showEmailNotValidCommand);
    }

    @Override
    public void showAgeError() {

        ExpressPassengersListViewState.ShowHelperAgeErrorCommand showHelperAgeErrorCommand = new ExpressPassengersListViewState.ShowHelperAgeErrorCommand();
        // The command class is ShowHelperAgeErrorCommand while the view method is showAgeError.
        // Only the class and its apply link the two.
        this.viewCommands.beforeApply(showHelperAgeErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PassengersListView passengersListView : this.views) {
            passengersListView.showAgeError();
        }

        this.viewCommands.afterApply(showHelperAgeErrorCommand);
    }

    @Override
    public void setBenefitInfoVisible(boolean useBenefit) {

        // useBenefit is stored in the command's field, and true or false is passed unchanged to
        // each view.
        ExpressPassengersListViewState.SetUseBenefitCommand setUseBenefitCommand = new ExpressPassengersListViewState.SetUseBenefitCommand(useBenefit);
        this.viewCommands.beforeApply(setUseBenefitCommand);

        if (hasNotView()) {
            return;
        }

        for (PassengersListView passengersListView : this.views) {
            passengersListView.setBenefitInfoVisible(useBenefit);
        }

        this.viewCommands.afterApply(setUseBenefitCommand);
    }

    @Override
    public void showPhoneError() {

        // Phone errors take the same skip-only path as email errors: with no view attached, the
        // message is not shown.
        ExpressPassengersListViewState.ShowPhoneNotValidCommand showPhoneNotValidCommand = new ExpressPassengersListViewState.ShowPhoneNotValidCommand();
        this.viewCommands.beforeApply(showPhoneNotValidCommand);

        if (hasNotView()) {
            return;
        }

        for (PassengersListView passengersListView : this.views) {
            passengersListView.showPhoneError();
        }

        this.viewCommands.afterApply(showPhoneNotValidCommand);
    }

    @Override
    public void showPassengersEmptyError() {

        ExpressPassengersListViewState.ShowPassengersEmptyErrorCommand showPassengersEmptyErrorCommand = new ExpressPassengersListViewState.ShowPassengersEmptyErrorCommand();
        this.viewCommands.beforeApply(showPassengersEmptyErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PassengersListView passengersListView : this.views) {
            passengersListView.showPassengersEmptyError();
        }

        this.viewCommands.afterApply(showPassengersEmptyErrorCommand);
    }

    @Override
    public void showPassengers(List<ExpressPassengerItemData> items) {

        // The same list reference goes to the command and to each view, and this class makes no
        // copy. An empty list is forwarded as is; showPassengersEmptyError is a separate call.
        ExpressPassengersListViewState.ShowPassengerItemsCommand showPassengerItemsCommand = new ExpressPassengersListViewState.ShowPassengerItemsCommand(items);
        this.viewCommands.beforeApply(showPassengerItemsCommand);

        if (hasNotView()) {
            return;
        }

        for (PassengersListView passengersListView : this.views) {
            passengersListView.showPassengers(items);
        }

        this.viewCommands.afterApply(showPassengerItemsCommand);
    }

    @Override
    public void setAddChildVisible(boolean visible) {

        // The view method is setAddChildVisible, while the command and its tag speak of child
        // tariff visibility. Both carry the same visible flag.
        ExpressPassengersListViewState.SetChildTariffVisibilityCommand setChildTariffVisibilityCommand = new ExpressPassengersListViewState.SetChildTariffVisibilityCommand(visible);
        this.viewCommands.beforeApply(setChildTariffVisibilityCommand);

        if (hasNotView()) {
            return;
        }

        for (PassengersListView passengersListView : this.views) {
            passengersListView.setAddChildVisible(visible);
        }

        this.viewCommands.afterApply(setChildTariffVisibilityCommand);
    }

    @Override
    public void fillContacts(String name, String phone) {

        // name and phone are forwarded as given, null included, because this class checks neither.
        ExpressPassengersListViewState.ShowPersonalDataCommand showPersonalDataCommand = new ExpressPassengersListViewState.ShowPersonalDataCommand(name, phone);
        this.viewCommands.beforeApply(showPersonalDataCommand);

        if (hasNotView()) {
            return;
        }

        for (PassengersListView passengersListView : this.views) {
            passengersListView.fillContacts(name, phone);
        }

        this.viewCommands.afterApply(showPersonalDataCommand);
    }

    @Override
    public void setActionMessage(boolean visible, String actionMessage) {

        // visible and actionMessage travel together, so the view gets the flag and the text in one
        // call even when visible is false.
        ExpressPassengersListViewState.SetSeptemberActionVisibilityCommand setSeptemberActionVisibilityCommand = new ExpressPassengersListViewState.SetSeptemberActionVisibilityCommand(visible, actionMessage);
        this.viewCommands.beforeApply(setSeptemberActionVisibilityCommand);

        if (hasNotView()) {
            return;
        }

        for (PassengersListView passengersListView : this.views) {
            passengersListView.setActionMessage(visible, actionMessage);
        }

        this.viewCommands.afterApply(setSeptemberActionVisibilityCommand);
    }

    /**
     * Holds the visible flag so that apply can repeat the call. Under SkipStrategy the queue does
     * not keep the command for replay.
     */
    public class SetChildTariffVisibilityCommand extends ViewCommand<PassengersListView> {

        public final boolean visible;

        SetChildTariffVisibilityCommand(boolean visible) {

            // The tag string is only a label, and SkipStrategy does not read it.
            super("setChildTariffVisibility", SkipStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PassengersListView mvpView) {

            mvpView.setAddChildVisible(visible);
        }

    }

    public class ShowPassengersEmptyErrorCommand extends ViewCommand<PassengersListView> {
        ShowPassengersEmptyErrorCommand() {
            super("showPassengersEmptyError", SkipStrategy.class);
        }

        @Override
        public void apply(PassengersListView mvpView) {

            mvpView.showPassengersEmptyError();
        }
    }

    public class ShowHelperAgeErrorCommand extends ViewCommand<PassengersListView> {
        ShowHelperAgeErrorCommand() {
            super("showHelperAgeError", SkipStrategy.class);
        }

        @Override
        public void apply(PassengersListView mvpView) {

            mvpView.showAgeError();
        }
    }

    public class ShowPhoneNotValidCommand extends ViewCommand<PassengersListView> {
        /**
         * ShowPhoneNotValidCommand maps to showPhoneError. Nothing in this class validates the
         * phone; it only relays the error display.
         */
        ShowPhoneNotValidCommand() {
            super("showPhoneNotValid", SkipStrategy.class);
        }

        @Override
        public void apply(PassengersListView mvpView) {

            mvpView.showPhoneError();
        }
    }

    public class ShowEmailNotValidCommand extends ViewCommand<PassengersListView> {
        ShowEmailNotValidCommand() {
            super("showEmailNotValid", SkipStrategy.class);
        }

        @Override
        public void apply(PassengersListView mvpView) {

            mvpView.showEmailError();
        }
    }

    /**
     * The fields are public and final, so the values captured at call time stay fixed for apply.
     */
    public class SetSeptemberActionVisibilityCommand extends ViewCommand<PassengersListView> {

        public final boolean visible;

        public final String text;

        SetSeptemberActionVisibilityCommand(boolean visible, String text) {

            // The tag text and the view method name setActionMessage need not match, because
            // SkipStrategy ignores tags.
            super("setSeptemberActionVisibility", SkipStrategy.class);
            this.visible = visible;
            this.text = text;
        }

        @Override
        public void apply(PassengersListView mvpView) {

            mvpView.setActionMessage(visible, text);
        }

    }

    public class ShowPassengerItemsCommand extends ViewCommand<PassengersListView> {

        /**
         * Shares the list passed to showPassengers; it is not copied here.
         */
        public final List<ExpressPassengerItemData> items;

        ShowPassengerItemsCommand(List<ExpressPassengerItemData> items) {

            super("showPassengerItems", SkipStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(PassengersListView mvpView) {

            mvpView.showPassengers(items);
        }

    }

    public class SetUseBenefitCommand extends ViewCommand<PassengersListView> {

        public final boolean useBenefit;

        /**
         * useBenefit is the same flag that setBenefitInfoVisible received.
         */
        SetUseBenefitCommand(boolean useBenefit) {

            super("setUseBenefit", SkipStrategy.class);
            this.useBenefit = useBenefit;
        }

        @Override
        public void apply(PassengersListView mvpView) {

            mvpView.setBenefitInfoVisible(useBenefit);
        }

    }

    public class ShowPersonalDataCommand extends ViewCommand<PassengersListView> {

        public final String name;

        public final String phone;

        ShowPersonalDataCommand(String name, String phone) {

            // Holds name and phone for apply, which passes them to fillContacts in that order.
            super("showPersonalData", SkipStrategy.class);
            this.name = name;
            this.phone = phone;
        }

        @Override
        public void apply(PassengersListView mvpView) {

            mvpView.fillContacts(name, phone);
        }

    }
}
