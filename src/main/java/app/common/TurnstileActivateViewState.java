/*
 * Mirrors render calls to every attached Selectable and keeps the latest Placeholder queued, so a
 * view that attaches later is rendered with it. render records a SetStateCommand before checking
 * for views, so the state survives while none is attached. The add-to-end-single strategy keeps
 * only the newest SetStateCommand, so ten renders leave one to replay.
 */
package app.common;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TurnstileActivateViewState extends MvpViewState<Selectable> implements Selectable {


    public TurnstileActivateViewState() {
    }


   @Override
   public void render(Placeholder placeholder) {
       TurnstileActivateViewState.SetStateCommand setStateCommand = new TurnstileActivateViewState.SetStateCommand(placeholder);
       this.viewCommands.beforeApply(setStateCommand);
       if (this.hasNotView()) {
           return;
       }
       Iterator viewIterator = this.views.iterator();

       while(viewIterator.hasNext()) {
           Selectable placable = (Selectable)viewIterator.next();
           placable.render(placeholder);
       }

       this.viewCommands.afterApply(setStateCommand);
   }


    public class SetStateCommand extends ViewCommand<Selectable> {
        public final Placeholder value;
        SetStateCommand(Placeholder value) {
            super("render", AddToEndSingleStrategy.class);
            this.value = value;
        }

        public void apply(Selectable mvpView) {
            mvpView.render(value);
        }
    }


}
