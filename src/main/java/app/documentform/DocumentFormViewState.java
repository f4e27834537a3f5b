/*
 * Records every call a presenter makes on the passenger document form view and forwards it, so the
 * presenter can call the view whether or not a screen is attached. Each interface method wraps its
 * arguments in a command and hands it to the viewCommands queue through beforeApply. It then
 * delivers the call to every attached view and finally calls afterApply. The strategy named in
 * each command's constructor decides what the queue keeps. Only setCountryCodesWithNames uses
 * AddToEndSingleStrategy and is replayed to a view that attaches later; all the other commands use
 * SkipStrategy and reach only the views attached at call time.
 */
package app.documentform;

import app.express2.ExpressPersonalData;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * MvpViewState supplies the views set, hasNotView and the viewCommands queue that every method
 * here uses; presenters call this class in place of the view itself.
 */
public class DocumentFormViewState extends MvpViewState<PassengerInfoView> implements PassengerInfoView {
    @Override
    public void showErrorsOnFields(List<Integer> errorsIds) {
        ShowErrorsOnFieldsCommand command = new ShowErrorsOnFieldsCommand(errorsIds);
        // beforeApply runs before the hasNotView check so the strategy sees every call, even one
        // made with no view attached; for this SkipStrategy command it stores nothing, so errors
        // sent while no view is attached are not shown later.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the same list object; hasNotView has already returned for a null
        // or empty views set, so this loop reaches at least one view.
        for (PassengerInfoView v : views) {
            v.showErrorsOnFields(errorsIds);
        }
        // afterApply is reached only after the views were called; the early return above skips it.
        viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(boolean isChild, boolean isAfterPayment) {
        // Both flags go into one command and one view call, so a view never gets isChild from one
        // call together with isAfterPayment from another.
        SetTitleCommand command = new SetTitleCommand(isChild, isAfterPayment);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengerInfoView v : views) {
            v.setTitle(isChild, isAfterPayment);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setAllowedDocTypes(List<Integer> allowedDocTypes) {
        SetAllowedDocTypesCommand command = new SetAllowedDocTypesCommand(allowedDocTypes);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengerInfoView v : views) {
            v.setAllowedDocTypes(allowedDocTypes);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setBenefitCheckboxVisibility(boolean isVisible, boolean inactiveBenefit) {
        SetBenefitCheckboxVisibilityCommand command = new SetBenefitCheckboxVisibilityCommand(isVisible, inactiveBenefit);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengerInfoView v : views) {
            v.setBenefitCheckboxVisibility(isVisible, inactiveBenefit);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setTextListeners() {
        // Takes no arguments; with SkipStrategy, a view that attaches after this call is not given
        // listeners through this class.
        SetTextListenersCommand command = new SetTextListenersCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengerInfoView v : views) {
            v.setTextListeners();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSnilsVisibility(boolean shouldShow) {
        SetSnilsVisibilityCommand command = new SetSnilsVisibilityCommand(shouldShow);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengerInfoView v : views) {
            v.setSnilsVisibility(shouldShow);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void loadData(ExpressPersonalData data) {
        // The data object goes to each view as passed; being a SkipStrategy command, it is not
        // replayed to a view that attaches later.
        LoadDataCommand command = new LoadDataCommand(data);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengerInfoView v : views) {
            v.loadData(data);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setChildType(boolean isChild) {
        SetChildTypeCommand command = new SetChildTypeCommand(isChild);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengerInfoView v : views) {
            v.setChildType(isChild);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setCountryCodesWithNames(List<String> countryCodes, List<String> countryNames) {
        // Codes and names travel in one command, so a view always receives both lists from the
        // same call.
        SetCountryCodesWithNamesCommand command = new SetCountryCodesWithNamesCommand(countryCodes, countryNames);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengerInfoView v : views) {
            v.setCountryCodesWithNames(countryCodes, countryNames);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSaveChangesAlert() {
        // The alert reaches only the views attached now; SkipStrategy keeps it out of the replay
        // queue.
        ShowSaveChangesAlertCommand command = new ShowSaveChangesAlertCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PassengerInfoView v : views) {
            v.showSaveChangesAlert();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the arguments of one showErrorsOnFields call; apply lets the queue redeliver them,
     * though under SkipStrategy the queue never stores it.
     */
    public class ShowErrorsOnFieldsCommand extends ViewCommand<PassengerInfoView> {
        public final List<Integer> errorsIds;

        ShowErrorsOnFieldsCommand(List<Integer> errorsIds) {
            // The first argument is the command tag and the second the strategy class that
            // viewCommands consults in beforeApply and afterApply.
            super("showErrorsOnFields", SkipStrategy.class);
            // The caller's list is kept by reference, not copied.
            this.errorsIds = errorsIds;
        }

        @Override
        public void apply(PassengerInfoView mvpView) {
            mvpView.showErrorsOnFields(errorsIds);
        }
    }

    public class SetTitleCommand extends ViewCommand<PassengerInfoView> {
        public final boolean isChild;

        public final boolean isAfterPayment;

        SetTitleCommand(boolean isChild, boolean isAfterPayment) {
            super("setTitle", SkipStrategy.class);
            this.isChild = isChild;
            this.isAfterPayment = isAfterPayment;
        }

        @Override
        public void apply(PassengerInfoView mvpView) {
            mvpView.setTitle(isChild, isAfterPayment);
        }
    }

    public class SetAllowedDocTypesCommand extends ViewCommand<PassengerInfoView> {
        public final List<Integer> allowedDocTypes;

        SetAllowedDocTypesCommand(List<Integer> allowedDocTypes) {
            super("setAllowedDocTypes", SkipStrategy.class);
            this.allowedDocTypes = allowedDocTypes;
        }

        @Override
        public void apply(PassengerInfoView mvpView) {
            mvpView.setAllowedDocTypes(allowedDocTypes);
        }
    }

    public class SetBenefitCheckboxVisibilityCommand extends ViewCommand<PassengerInfoView> {
        public final boolean isVisible;

        public final boolean inactiveBenefit;

        /**
         * Both flags are stored together so apply repeats the exact pair passed to
         * setBenefitCheckboxVisibility.
         */
        SetBenefitCheckboxVisibilityCommand(boolean isVisible, boolean inactiveBenefit) {
            super("setBenefitCheckboxVisibility", SkipStrategy.class);
            this.isVisible = isVisible;
            this.inactiveBenefit = inactiveBenefit;
        }

        @Override
        public void apply(PassengerInfoView mvpView) {
            mvpView.setBenefitCheckboxVisibility(isVisible, inactiveBenefit);
        }
    }

    public class SetTextListenersCommand extends ViewCommand<PassengerInfoView> {
        SetTextListenersCommand() {
            super("setTextListeners", SkipStrategy.class);
        }

        @Override
        public void apply(PassengerInfoView mvpView) {
            mvpView.setTextListeners();
        }
    }

    public class SetSnilsVisibilityCommand extends ViewCommand<PassengerInfoView> {
        public final boolean shouldShow;

        SetSnilsVisibilityCommand(boolean shouldShow) {
            super("setSnilsVisibility", SkipStrategy.class);
            this.shouldShow = shouldShow;
        }

        @Override
        public void apply(PassengerInfoView mvpView) {
            mvpView.setSnilsVisibility(shouldShow);
        }
    }

    /**
     * Keeps the ExpressPersonalData reference passed to loadData, with no copy.
     */
    public class LoadDataCommand extends ViewCommand<PassengerInfoView> {
        public final ExpressPersonalData data;

        LoadDataCommand(ExpressPersonalData data) {
            super("loadData", SkipStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(PassengerInfoView mvpView) {
            mvpView.loadData(data);
        }
    }

    public class SetChildTypeCommand extends ViewCommand<PassengerInfoView> {
        public final boolean isChild;

        SetChildTypeCommand(boolean isChild) {
            super("setChildType", SkipStrategy.class);
            this.isChild = isChild;
        }

        @Override
        public void apply(PassengerInfoView mvpView) {
            mvpView.setChildType(isChild);
        }
    }

    /**
     * The only command in this class that the queue keeps, so it is the one a newly attached view
     * is given.
     */
    public class SetCountryCodesWithNamesCommand extends ViewCommand<PassengerInfoView> {
        public final List<String> countryCodes;

        public final List<String> countryNames;

        SetCountryCodesWithNamesCommand(List<String> countryCodes, List<String> countryNames) {
            // AddToEndSingleStrategy removes an earlier queued command of this class before adding
            // this one: after calls with lists A and then B, a view that attaches later gets only
            // B.
            super("setCountryCodesWithNames", AddToEndSingleStrategy.class);
            this.countryCodes = countryCodes;
            this.countryNames = countryNames;
        }

        @Override
        public void apply(PassengerInfoView mvpView) {
            // Used when the queue replays to a newly attached view; the first delivery, to views
            // attached at call time, goes through setCountryCodesWithNames directly.
            mvpView.setCountryCodesWithNames(countryCodes, countryNames);
        }
    }

    public class ShowSaveChangesAlertCommand extends ViewCommand<PassengerInfoView> {
        ShowSaveChangesAlertCommand() {
            super("showSaveChangesAlert", SkipStrategy.class);
        }

        @Override
        public void apply(PassengerInfoView mvpView) {
            mvpView.showSaveChangesAlert();
        }
    }
}
