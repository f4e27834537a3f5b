/*
 * Moxy view state for the benefits list. showBenefits and showError each become a command queued
 * under AddToEndSingleStrategy and are then passed to every attached view. A view that attaches
 * later receives the latest list and the latest error, in the order those last calls were made.
 */
package app.benefits;

import app.ui.base.BaseMvpView;
import io.welleria.android.timetable.data.entity.BenefitsResponse;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Replays the commands of BenefitsListView to views that attach later, each by its strategy.
 */
public class BenefitsListViewState extends MvpViewState<BenefitsListView> implements BenefitsListView {

    @Override
    public void showBenefits(java.util.List<BenefitsResponse> benefits) {
        ShowBenefitsCommand command = new ShowBenefitsCommand(benefits);
        // The command is queued before the view check, so a list sent while no view is attached is
        // still replayed when a view attaches.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BenefitsListView view : this.views) {
            view.showBenefits(benefits);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowBenefitsCommand extends ViewCommand<BenefitsListView> {
        public final java.util.List<BenefitsResponse> benefits;

        ShowBenefitsCommand(java.util.List<BenefitsResponse> benefits) {
            super("showBenefits", AddToEndSingleStrategy.class);
            this.benefits = benefits;
        }

        @Override
        public void apply(BenefitsListView mvpView) {
            mvpView.showBenefits(benefits);
        }
    }

    @Override
    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BenefitsListView view : this.views) {
            view.showError();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<BenefitsListView> {

        ShowErrorCommand() {
            // The two commands have different tags, so an error does not remove a queued list.
            // Example: a list, then an error, then a new list leaves the queue as [error, new
            // list], so a re-attached view sees the error first and then the list.
            super("showError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BenefitsListView mvpView) {
            mvpView.showError();
        }
    }
}
