/*
 * Implements TalvoVoFailedView over Moxy's command queue: showTexts and setBackButtonText each
 * queue a command, replacing an earlier one of the same kind, call every attached view, and are
 * replayed to views attached later.
 */
package express.returnfailed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Written by hand in the form of Moxy's generated view state for TalvoVoFailedView.
 */
public class TalvoVoFailedViewState extends MvpViewState<TalvoVoFailedView> implements TalvoVoFailedView {

    @Override
    public void showTexts(int titleResId, int text) {
        // Both resource ids are kept in the command, so a replay shows the same title and text.
        ShowTextsCommand command = new ShowTextsCommand(titleResId, text);
        viewCommands.beforeApply(command);
        // With no view attached the call stops here, after queuing, so it only takes effect on the
        // next attach.
        if (hasNotView()) {
            return;
        }
        for (TalvoVoFailedView view : views) {
            view.showTexts(titleResId, text);
        }
        viewCommands.afterApply(command);
    }

    public class ShowTextsCommand extends ViewCommand<TalvoVoFailedView> {
        public final int titleResId;
        public final int text;

        ShowTextsCommand(int titleResId, int text) {
            super("showTexts", AddToEndSingleStrategy.class);
            this.titleResId = titleResId;
            this.text = text;
        }

        @Override
        public void apply(TalvoVoFailedView mvpView) {
            mvpView.showTexts(this.titleResId, this.text);
        }
    }

    @Override
    public void setBackButtonText() {
        // The command carries no data; replaying it simply repeats the call on the new view.
        SetBackButtonTextCommand command = new SetBackButtonTextCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TalvoVoFailedView view : views) {
            view.setBackButtonText();
        }
        viewCommands.afterApply(command);
    }

    public class SetBackButtonTextCommand extends ViewCommand<TalvoVoFailedView> {

        SetBackButtonTextCommand() {
            super("setBackButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TalvoVoFailedView mvpView) {
            mvpView.setBackButtonText();
        }
    }
}
