/*
 * Records each call to the benefits list view as a command and forwards it to every attached view.
 * Each method builds its command, queues it with viewCommands, returns early when no view is
 * attached, and otherwise calls the views before afterApply.
 */
package benefits;

import io.welleria.android.timetable.data.entity.BenefitsResponse;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Written by hand in the form of Moxy's generated view state for BenefitsListView.
 */
public class BenefitsListViewState extends MvpViewState<BenefitsListView> implements BenefitsListView {

    @Override
    public void showBenefits(java.util.List<BenefitsResponse> benefits) {
        ShowBenefitsCommand command = new ShowBenefitsCommand(benefits);
        viewCommands.beforeApply(command);
        // Without views the command stays queued and is replayed on attach through apply.
        if (hasNotView()) {
            return;
        }
        for (BenefitsListView view : views) {
            view.showBenefits(benefits);
        }
        viewCommands.afterApply(command);
    }

    public class ShowBenefitsCommand extends ViewCommand<BenefitsListView> {
        public final java.util.List<BenefitsResponse> benefits;

        ShowBenefitsCommand(java.util.List<BenefitsResponse> benefits) {
            // AddToEndSingleStrategy keeps only the newest showBenefits command queued, so a view
            // attached later gets the latest list, not every earlier one.
            super("showBenefits", AddToEndSingleStrategy.class);
            this.benefits = benefits;
        }

        @Override
        public void apply(BenefitsListView mvpView) {
            mvpView.showBenefits(this.benefits);
        }
    }

    @Override
    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BenefitsListView view : views) {
            view.showError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<BenefitsListView> {

        ShowErrorCommand() {
            // Likewise, only the latest error is kept for replay.
            super("showError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BenefitsListView mvpView) {
            mvpView.showError();
        }
    }
}
