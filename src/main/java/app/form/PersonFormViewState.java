/*
 * Moxy view state for the passenger info form. Each method wraps its arguments in a command,
 * records it with beforeApply, calls the same method on every attached view, then calls
 * afterApply. Most commands use SkipStrategy, so they reach only views attached at that moment and
 * are dropped otherwise. setCountryCodesWithNames uses AddToEndSingleStrategy, so its latest lists
 * are kept and replayed when a view attaches.
 */
package app.form;

import java.util.List;

import app.express2.ExpressPersonalData;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PersonFormViewState extends MvpViewState<BasePassengerInfoView> implements BasePassengerInfoView {

    @Override
    public void showErrorsOnFields(List<Integer> fieldIds) {
        ShowErrorsOnFieldsCommand showErrorsOnFieldsCommand = new ShowErrorsOnFieldsCommand(fieldIds);
        viewCommands.beforeApply(showErrorsOnFieldsCommand);

        // Under SkipStrategy the command is not kept, so field errors reported while no view is
        // attached are lost, not shown later.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the same list instance, so changes one view makes to it are
        // visible to the others.
        for (BasePassengerInfoView view : views) {
            view.showErrorsOnFields(fieldIds);
        }

        viewCommands.afterApply(showErrorsOnFieldsCommand);

    }

    @Override
    public void setTitle(boolean isBuyTicketTitle, boolean edadStyles) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(isBuyTicketTitle, edadStyles);
        viewCommands.beforeApply(setTitleCommand);

        // A title set while detached is dropped, so a view that attaches later keeps whatever
        // title it sets itself.
        if (hasNotView()) {
            return;
        }

        for (BasePassengerInfoView view : views) {
            view.setTitle(isBuyTicketTitle, edadStyles);
        }

        viewCommands.afterApply(setTitleCommand);
    }

    @Override
    public void setAllowedDocTypes(List<Integer> allowedDocTypes) {
        SetAllowedDocTypesCommand setAllowedDocTypesCommand = new SetAllowedDocTypesCommand(allowedDocTypes);
        viewCommands.beforeApply(setAllowedDocTypesCommand);

        // Allowed document types sent while detached are not replayed, so the presenter must send
        // them again after a view attaches.
        if (hasNotView()) {
            return;
        }

        for (BasePassengerInfoView view : views) {
            view.setAllowedDocTypes(allowedDocTypes);
        }

        viewCommands.afterApply(setAllowedDocTypesCommand);
    }

    @Override
    public void setBenefitCheckboxVisibility(boolean visibility, boolean enable) {
        SetBenefitCheckboxVisibilityCommand setBenefitCheckboxVisibilityCommand = new SetBenefitCheckboxVisibilityCommand(visibility, enable);
        viewCommands.beforeApply(setBenefitCheckboxVisibilityCommand);

        // Both flags travel together, so a view always gets visibility and enabled state from the
        // same call.
        if (hasNotView()) {
            return;
        }

        for (BasePassengerInfoView view : views) {
            view.setBenefitCheckboxVisibility(visibility, enable);
        }

        viewCommands.afterApply(setBenefitCheckboxVisibilityCommand);

    }

    @Override
    public void setTextListeners() {
        SetTextListenersCommand setTextListenersCommand = new SetTextListenersCommand();
        viewCommands.beforeApply(setTextListenersCommand);

        // Listener setup requested while no view is attached is dropped, so a view attaching later
        // gets no listeners from this call.
        if (hasNotView()) {
            return;
        }

        for (BasePassengerInfoView view : views) {
            view.setTextListeners();
        }

        viewCommands.afterApply(setTextListenersCommand);
    }

    @Override
    public void setSnilsVisibility(boolean isSnilsShouldBeVisible) {
        SetSnilsVisibilityCommand setSnilsVisibilityCommand = new SetSnilsVisibilityCommand(isSnilsShouldBeVisible);
        viewCommands.beforeApply(setSnilsVisibilityCommand);

        // The SNILS visibility is not replayed, so it applies only to views attached when the call
        // is made.
        if (hasNotView()) {
            return;
        }

        for (BasePassengerInfoView view : views) {
            view.setSnilsVisibility(isSnilsShouldBeVisible);
        }

        viewCommands.afterApply(setSnilsVisibilityCommand);
    }

    @Override
    public void loadData(ExpressPersonalData personalData) {
        // The command holds the personal data by reference, and every attached view is handed that
        // same object.
        LoadDataCommand loadDataCommand = new LoadDataCommand(personalData);
        viewCommands.beforeApply(loadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (BasePassengerInfoView view : views) {
            view.loadData(personalData);
        }

        viewCommands.afterApply(loadDataCommand);
    }

    @Override
    public void setChildType(boolean showTrusteeForm) {
        SetChildTypeCommand setChildTypeCommand = new SetChildTypeCommand(showTrusteeForm);
        viewCommands.beforeApply(setChildTypeCommand);

        // With SkipStrategy, a child type set while detached never reaches a view that attaches
        // later.
        if (hasNotView()) {
            return;
        }

        for (BasePassengerInfoView view : views) {
            view.setChildType(showTrusteeForm);
        }

        viewCommands.afterApply(setChildTypeCommand);
    }

    @Override
    public void setCountryCodesWithNames(List<String> countryCodes, List<String> countryNames) {
        SetCountryCodesWithNamesCommand setCountryCodesWithNamesCommand = new SetCountryCodesWithNamesCommand(countryCodes, countryNames);
        viewCommands.beforeApply(setCountryCodesWithNamesCommand);

        // Unlike the skip commands, this one stays queued when no view is attached. Example:
        // called with lists A, then B, while detached; AddToEndSingleStrategy keeps only B, and
        // the view receives B when it attaches.
        if (hasNotView()) {
            return;
        }

        for (BasePassengerInfoView view : views) {
            view.setCountryCodesWithNames(countryCodes, countryNames);
        }

        viewCommands.afterApply(setCountryCodesWithNamesCommand);
    }

    @Override
    public void showSaveChangesAlert() {
        ShowSaveChangesAlertCommand showSaveChangesAlertCommand = new ShowSaveChangesAlertCommand();
        viewCommands.beforeApply(showSaveChangesAlertCommand);

        // A save-changes alert raised while no view is attached is discarded rather than shown
        // later.
        if (hasNotView()) {
            return;
        }

        for (BasePassengerInfoView view : views) {
            view.showSaveChangesAlert();
        }

        viewCommands.afterApply(showSaveChangesAlertCommand);
    }

    public class ShowErrorsOnFieldsCommand extends ViewCommand<BasePassengerInfoView> {

        public final List<Integer> fieldIds;

        ShowErrorsOnFieldsCommand(List<Integer> fieldIds) {
            // SkipStrategy keeps this command out of the queue, so apply is used only if a
            // strategy keeps it.
            super("showErrorsOnFields", SkipStrategy.class);
            this.fieldIds = fieldIds;
        }

        @Override
        public void apply(BasePassengerInfoView view) {
            view.showErrorsOnFields(fieldIds);
        }
    }

    public class SetTitleCommand extends ViewCommand<BasePassengerInfoView> {

        /**
         * Both flags are stored as given and passed back in the same order by apply.
         */
        public final boolean isBuyTicketTitle;
        public final boolean edadStyle;

        SetTitleCommand(boolean isBuyTicketTitle, boolean edadStyles) {
            super("setTitle", SkipStrategy.class);
            this.isBuyTicketTitle = isBuyTicketTitle;
            this.edadStyle = edadStyles;
        }

        @Override
        public void apply(BasePassengerInfoView view) {
            view.setTitle(isBuyTicketTitle, edadStyle);
        }
    }

    public class SetAllowedDocTypesCommand extends ViewCommand<BasePassengerInfoView> {

        /**
         * Holds the caller's list by reference, so later changes to that list are seen by apply.
         */
        public final List<Integer> docTypes;

        SetAllowedDocTypesCommand(List<Integer> allowedDocTypes) {
            super("setAllowedDocTypes", SkipStrategy.class);
            this.docTypes = allowedDocTypes;
        }

        @Override
        public void apply(BasePassengerInfoView view) {
            view.setAllowedDocTypes(docTypes);
        }
    }

    public class SetBenefitCheckboxVisibilityCommand extends ViewCommand<BasePassengerInfoView> {

        /**
         * visibility and enable map one-to-one to the view method's two arguments.
         */
        public final boolean visibility;
        public final boolean enable;

        SetBenefitCheckboxVisibilityCommand(boolean visibility, boolean enable) {
            super("setBenefitCheckboxVisibility", SkipStrategy.class);
            this.visibility = visibility;
            this.enable = enable;
        }

        @Override
        public void apply(BasePassengerInfoView view) {
            view.setBenefitCheckboxVisibility(visibility, enable);
        }
    }

    public class SetTextListenersCommand extends ViewCommand<BasePassengerInfoView> {

        /**
         * Carries no data; apply just repeats the setTextListeners call on the given view.
         */
        SetTextListenersCommand() {
            super("setTextListeners", SkipStrategy.class);
        }

        @Override
        public void apply(BasePassengerInfoView view) {
            view.setTextListeners();
        }
    }

    public class SetSnilsVisibilityCommand extends ViewCommand<BasePassengerInfoView> {

        public final boolean isSnilsShouldBeVisible;

        SetSnilsVisibilityCommand(boolean isSnilsShouldBeVisible) {
            super("setSnilsVisibility", SkipStrategy.class);
            this.isSnilsShouldBeVisible = isSnilsShouldBeVisible;
        }

        @Override
        public void apply(BasePassengerInfoView view) {
            view.setSnilsVisibility(isSnilsShouldBeVisible);
        }
    }

    public class LoadDataCommand extends ViewCommand<BasePassengerInfoView> {

        /**
         * Kept by reference, so apply hands the view the same object the presenter passed in.
         */
        public final ExpressPersonalData personalData;

        LoadDataCommand(ExpressPersonalData personalData) {
            super("loadData", SkipStrategy.class);
            this.personalData = personalData;
        }

        @Override
        public void apply(BasePassengerInfoView view) {
            view.loadData(personalData);
        }
    }

    public class SetChildTypeCommand extends ViewCommand<BasePassengerInfoView> {

        /**
         * Stored flag is passed unchanged to setChildType when the command is applied.
         */
        public final boolean showTrusteeForm;

        SetChildTypeCommand(boolean showTrusteeForm) {
            super("setChildType", SkipStrategy.class);
            this.showTrusteeForm = showTrusteeForm;
        }

        @Override
        public void apply(BasePassengerInfoView view) {
            view.setChildType(showTrusteeForm);
        }
    }

    public class SetCountryCodesWithNamesCommand extends ViewCommand<BasePassengerInfoView> {

        /**
         * Codes and names are kept as two separate lists from the same call and are passed back
         * together.
         */
        public final List<String> countryCodes;

        public final List<String> countryNames;

        SetCountryCodesWithNamesCommand(List<String> countryCodes, List<String> countryNames) {
            // AddToEndSingleStrategy keeps only the newest country-list command at the end of the
            // queue, so replay delivers the last lists sent.
            super("setCountryCodesWithNames", AddToEndSingleStrategy.class);
            this.countryCodes = countryCodes;
            this.countryNames = countryNames;
        }

        @Override
        public void apply(BasePassengerInfoView view) {
            view.setCountryCodesWithNames(countryCodes, countryNames);
        }
    }

    public class ShowSaveChangesAlertCommand extends ViewCommand<BasePassengerInfoView> {

        /**
         * No arguments; the command only identifies the alert call for the skip strategy.
         */
        ShowSaveChangesAlertCommand() {
            super("showSaveChangesAlert", SkipStrategy.class);
        }

        @Override
        public void apply(BasePassengerInfoView view) {
            view.showSaveChangesAlert();
        }
    }
}
