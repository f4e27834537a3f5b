/*
 * Forwards showTitle and showText from the presenter to every attached TutorialView, recording
 * each call in the command queue first.
 */
package tutorial;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/** Both commands are one-off (SkipStrategy): the fragment asks for the button text again on start. */
public class TutorialViewState extends MvpViewState<TutorialView> implements TutorialView {

    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        // SkipStrategy means beforeApply stores nothing, so a title sent while no view is attached
        // is dropped at the early return, and no later view receives it.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView view : views) {
            view.showTitle(title);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showText(int text) {
        ShowTextCommand command = new ShowTextCommand(text);
        // The same rule holds for the text: its int value reaches only the views attached at the
        // moment of the call.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView view : views) {
            view.showText(text);
        }
        viewCommands.afterApply(command);
    }

    public class ShowTitleCommand extends ViewCommand<TutorialView> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", SkipStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(TutorialView view) {
            view.showTitle(title);
        }
    }

    public class ShowTextCommand extends ViewCommand<TutorialView> {
        public final int text;

        ShowTextCommand(int text) {
            super("showText", SkipStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TutorialView view) {
            view.showText(text);
        }
    }
}
