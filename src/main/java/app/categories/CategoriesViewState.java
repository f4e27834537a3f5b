/*
 * View state that records the FAQ item list as a command, forwards it to every attached view, and
 * then marks it applied. Under AddToEndSingleStrategy only the newest list is kept, so a view that
 * attaches later is given the latest items.
 */
package app.categories;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CategoriesViewState extends MvpViewState<FaqCategoriesView> implements FaqCategoriesView {

    public CategoriesViewState() {
    }

    @Override
    public void showFaqItems(List<? extends FaqItem> categories) {
        SetCategoriesCommand setCategoriesCommand = new SetCategoriesCommand(categories);
        viewCommands.beforeApply(setCategoriesCommand);

        // With no view attached, the command stays queued for replay when a view attaches, and
        // afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        for (FaqCategoriesView view : views) {
            view.showFaqItems((List<FaqItem>) categories);
        }

        viewCommands.afterApply(setCategoriesCommand);
    }

    public class SetCategoriesCommand extends ViewCommand<FaqCategoriesView> {

        public final List<? extends FaqItem> categories;

        SetCategoriesCommand(List<? extends FaqItem> categories) {
            // AddToEndSingleStrategy keeps only the newest command of this kind at the end of the
            // queue.
            super("showFaqItems", AddToEndSingleStrategy.class);
            this.categories = categories;
        }

        @Override
        public void apply(FaqCategoriesView view) {
            view.showFaqItems((List<FaqItem>) categories);
        }
    }
}
