/*
 * Records DrabeViaView calls as Moxy commands and forwards them to every attached view. Each
 * method hands its command to the queue's beforeApply first and returns early when no view is
 * attached; otherwise it calls the same method on each view before afterApply. Loading state and
 * the gateway response use the add-to-end-single strategy, so the newest of each is replayed to a
 * view that attaches later. Messages use the skip strategy and are lost if shown while no view is
 * attached.
 */
package app.drabevia;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class DrabeViaViewState extends MvpViewState<DrabeViaView> implements DrabeViaView {

    public DrabeViaViewState() {
    }

    @Override
    public void setLoading(boolean value) {
        // Calling setLoading(true) then setLoading(false) while detached leaves one
        // SetLoadingCommand holding false, so a returning view is not left in the loading state.
        DrabeViaViewState.SetLoadingCommand showLoadingCommand = new DrabeViaViewState.SetLoadingCommand(value);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
          return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
          DrabeViaView view = (DrabeViaView)viewIterator.next();
          view.setLoading(value);
        }

        this.viewCommands.afterApply(showLoadingCommand);
      }

      @Override
      public void setBasePaymentGatewayResponse(String ticketId) {
        // The ticket id is kept in the command queue, so a view that attaches after a call with
        // "42" still receives "42"; a later call replaces it.
        DrabeViaViewState.SetBasePaymentGatewayResponseCommand showLoadingCommand = new DrabeViaViewState.SetBasePaymentGatewayResponseCommand(ticketId);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
          return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
          DrabeViaView view = (DrabeViaView)viewIterator.next();
          view.setBasePaymentGatewayResponse(ticketId);
        }

        this.viewCommands.afterApply(showLoadingCommand);
      }
      @Override
      public void showMsg(int message) {
        DrabeViaViewState.ShowMsgCommand showMessageCommand = new DrabeViaViewState.ShowMsgCommand(message);
        this.viewCommands.beforeApply(showMessageCommand);
        if (this.hasNotView()) {
          return;
        }
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
          DrabeViaView view = (DrabeViaView)viewIterator.next();
          view.showMsg(message);
        }

        this.viewCommands.afterApply(showMessageCommand);
      }

      public class SetLoadingCommand extends ViewCommand<DrabeViaView> {
        public final boolean value;

        SetLoadingCommand(boolean value) {
          super( "setLoading", AddToEndSingleStrategy.class);
          this.value = value;
        }

        public void apply(DrabeViaView mvpView) {
          mvpView.setLoading(value);
        }
      }

      public class SetBasePaymentGatewayResponseCommand extends ViewCommand<DrabeViaView> {
        public final String value;
        SetBasePaymentGatewayResponseCommand(String value) {
          super( "setBasePaymentGatewayResponse", AddToEndSingleStrategy.class);
          this.value = value;
        }

        public void apply(DrabeViaView mvpView) {
          mvpView.setBasePaymentGatewayResponse(value);
        }
      }

      public class ShowMsgCommand extends ViewCommand<DrabeViaView> {
        public final int value;

        ShowMsgCommand(int value) {
          super( "showMsg", SkipStrategy.class);
          this.value = value;
        }

        public void apply(DrabeViaView mvpView) {
          mvpView.showMsg(value);
        }
      }

}
