/*
 * Stands between the agreements presenter and its views in Moxy. Each AgreementsView method builds
 * a command, lets the command queue's strategy record it, and returns if no view is attached;
 * otherwise it calls the same method on every attached view and then runs afterApply. Commands
 * left in the queue are replayed to a view that attaches later, which restores the labels,
 * visibilities and loading or content state for it. Most commands use the add-to-end-single
 * strategy, which keeps only the newest command of each class; the message command uses the skip
 * strategy and is never queued.
 */
package app.agreement;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AgreementsViewState extends MvpViewState<AgreementsView> implements AgreementsView {

    public AgreementsViewState() {
    }

    @Override
    public void showContent() {
        // showContent is recorded as a HideLoadingCommand, whose apply calls showContent. Because
        // that is a separate class from ShowLoadingCommand, both can sit in the queue, and the one
        // called last ends up last. Example: showLoading then showContent leaves [ShowLoading,
        // HideLoading], so a new view shows loading and then content.
        AgreementsViewState.HideLoadingCommand hideLoadingCommand = new AgreementsViewState.HideLoadingCommand();
        // beforeApply runs before the attached-view check so the command is recorded even when no
        // view is attached.
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            AgreementsView view = (AgreementsView)viewIterator.next();
            view.showContent();
        }

        // afterApply is reached only when at least one view was attached; the early return above
        // skips it.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showLoading() {
        // A second showLoading removes the earlier ShowLoadingCommand and appends the new one. So
        // after showContent then showLoading, the queue ends with ShowLoading and a new view
        // finishes in the loading state.
        AgreementsViewState.ShowLoadingCommand showLoadingCommand = new AgreementsViewState.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            AgreementsView view = (AgreementsView)viewIterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showError() {
        // showError is recorded under a NavigateToMainScreenCommand whose apply calls showError,
        // so a view attaching later still receives the error call.
        AgreementsViewState.NavigateToMainScreenCommand navigateToMainScreenCommand = new AgreementsViewState.NavigateToMainScreenCommand();
        this.viewCommands.beforeApply(navigateToMainScreenCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            AgreementsView view = (AgreementsView)viewIterator.next();
            view.showError();
        }

        this.viewCommands.afterApply(navigateToMainScreenCommand);
    }

    @Override
    public void showMessage(int message) {
        // Messages use the skip strategy, so a message id passed while no view is attached is
        // dropped and never replayed, and a message is not repeated when a view attaches again.
        AgreementsViewState.ShowErrorMsgCommand showMessageCommand = new AgreementsViewState.ShowErrorMsgCommand(message);
        this.viewCommands.beforeApply(showMessageCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            AgreementsView view = (AgreementsView)viewIterator.next();
            view.showMessage(message);
        }

        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void setPersonalDataLabel(boolean value) {
        // Each label setter keeps only its newest boolean in the queue: calling
        // setPersonalDataLabel(true) and then setPersonalDataLabel(false) replays just false to a
        // new view.
        AgreementsViewState.SetPersonalDataLabelCommand showMessageCommand = new AgreementsViewState.SetPersonalDataLabelCommand(value);
        this.viewCommands.beforeApply(showMessageCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            AgreementsView view = (AgreementsView)viewIterator.next();
            view.setPersonalDataLabel(value);
        }

        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void setConfidentialPolicyLabel(boolean value) {
        // Replacement works per command class, so this label is kept separately from the
        // personal-data label and both are restored.
        AgreementsViewState.SetConfidentialPolicyLabelCommand showMessageCommand = new AgreementsViewState.SetConfidentialPolicyLabelCommand(value);
        this.viewCommands.beforeApply(showMessageCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            AgreementsView view = (AgreementsView)viewIterator.next();
            view.setConfidentialPolicyLabel(value);
        }

        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void setAgreementsLabel(boolean value) {
        AgreementsViewState.SetAgreementsLabelCommand showMessageCommand = new AgreementsViewState.SetAgreementsLabelCommand(value);
        this.viewCommands.beforeApply(showMessageCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            AgreementsView view = (AgreementsView)viewIterator.next();
            view.setAgreementsLabel(value);
        }

        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void setAgreementsVisible(boolean value) {
        // setAgreementsVisible is recorded as SetAgreementConditionVisibilityCommand; its apply
        // calls setAgreementsVisible with the stored value.
        AgreementsViewState.SetAgreementConditionVisibilityCommand setAgreementConditionVisibilityCommand = new AgreementsViewState.SetAgreementConditionVisibilityCommand(value);
        this.viewCommands.beforeApply(setAgreementConditionVisibilityCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            AgreementsView view = (AgreementsView)viewIterator.next();
            view.setAgreementsVisible(value);
        }

        this.viewCommands.afterApply(setAgreementConditionVisibilityCommand);
    }


    @Override
    public void setPersonalDataVisible(boolean value) {
        // setPersonalDataVisible is queued as SetAgreementNextVisibilityCommand, whose apply
        // replays setPersonalDataVisible.
        AgreementsViewState.SetAgreementNextVisibilityCommand setAgreementNextVisibilityCommand = new AgreementsViewState.SetAgreementNextVisibilityCommand(value);
        this.viewCommands.beforeApply(setAgreementNextVisibilityCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            AgreementsView view = (AgreementsView)viewIterator.next();
            view.setPersonalDataVisible(value);
        }

        this.viewCommands.afterApply(setAgreementNextVisibilityCommand);
    }

    @Override
    public void setConfidentialPolicyVisible(boolean value) {
        // setConfidentialPolicyVisible is queued as SetEnableCheckboxesCommand, whose apply
        // replays setConfidentialPolicyVisible with the stored flag.
        AgreementsViewState.SetEnableCheckboxesCommand setEnableCheckboxesCommand = new AgreementsViewState.SetEnableCheckboxesCommand(value);
        this.viewCommands.beforeApply(setEnableCheckboxesCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            AgreementsView view = (AgreementsView)viewIterator.next();
            view.setConfidentialPolicyVisible(value);
        }

        this.viewCommands.afterApply(setEnableCheckboxesCommand);
    }

    /**
     * The value is final, so the queued command replays exactly the flag from the original call.
     */
    public class SetPersonalDataLabelCommand extends ViewCommand<AgreementsView> {
        public final boolean value;
        SetPersonalDataLabelCommand(boolean value) {
            // The string is the command tag; under the add-to-end-single strategy only one
            // SetPersonalDataLabelCommand is kept at a time.
            super("setPersonalDataLabel", AddToEndSingleStrategy.class);
            this.value = value;
        }

        public void apply(AgreementsView mvpView) {
            mvpView.setPersonalDataLabel(value);
        }
    }

    public class SetConfidentialPolicyLabelCommand extends ViewCommand<AgreementsView> {
        public final boolean value;
        SetConfidentialPolicyLabelCommand(boolean value) {
            super("setConfidentialPolicyLabel", AddToEndSingleStrategy.class);
            this.value = value;
        }

        public void apply(AgreementsView mvpView) {
            mvpView.setConfidentialPolicyLabel(value);
        }
    }

    public class SetAgreementsLabelCommand extends ViewCommand<AgreementsView> {
        public final boolean value;
        SetAgreementsLabelCommand(boolean value) {
            super("setAgreementsLabel", AddToEndSingleStrategy.class);
            this.value = value;
        }

        public void apply(AgreementsView mvpView) {
            mvpView.setAgreementsLabel(value);
        }
    }

    public class SetAgreementConditionVisibilityCommand extends ViewCommand<AgreementsView> {
        public final boolean value;
        SetAgreementConditionVisibilityCommand(boolean value) {
            super("setAgreementConditionVisibility", AddToEndSingleStrategy.class);
            this.value = value;
        }

        public void apply(AgreementsView mvpView) {
            mvpView.setAgreementsVisible(value);
        }
    }

    public class SetAgreementNextVisibilityCommand extends ViewCommand<AgreementsView> {
        public final boolean value;
        SetAgreementNextVisibilityCommand(boolean value) {
            super("setAgreementNextVisibility", AddToEndSingleStrategy.class);
            this.value = value;
        }

        public void apply(AgreementsView mvpView) {
            mvpView.setPersonalDataVisible(value);
        }
    }

    public class SetEnableCheckboxesCommand extends ViewCommand<AgreementsView> {
        public final boolean value;
        SetEnableCheckboxesCommand(boolean value) {
            super("setEnableCheckboxes", AddToEndSingleStrategy.class);
            this.value = value;
        }

        public void apply(AgreementsView mvpView) {
            mvpView.setConfidentialPolicyVisible(value);
        }
    }

    /**
     * Built by showMessage; the skip strategy stores nothing in the queue, so the message id
     * reaches only the views attached at the time of the call.
     */
    public class ShowErrorMsgCommand extends ViewCommand<AgreementsView> {
        public final int value;
        ShowErrorMsgCommand(int value) {
            super( "showErrorMsg", SkipStrategy.class);
            this.value = value;
        }

        public void apply(AgreementsView mvpView) {
            mvpView.showMessage(value);
        }
    }

    /**
     * Takes no argument, so replay calls showError with nothing to restore beyond the call itself.
     */
    public class NavigateToMainScreenCommand extends ViewCommand<AgreementsView> {
        NavigateToMainScreenCommand() {
            super( "navigateToMainScreen", AddToEndSingleStrategy.class);
        }

        public void apply(AgreementsView mvpView) {
            mvpView.showError();
        }
    }

    /**
     * Holds no data; replay calls showLoading on the attaching view.
     */
    public class ShowLoadingCommand extends ViewCommand<AgreementsView> {
        ShowLoadingCommand() {
            super( "showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(AgreementsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Holds no data; replay calls showContent on the attaching view.
     */
    public class HideLoadingCommand extends ViewCommand<AgreementsView> {
        HideLoadingCommand() {
            super( "hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(AgreementsView mvpView) {
            mvpView.showContent();
        }
    }

}
