/*
 * Forwards the single hideQrInstruction call to all attached BriveLiaView views through Moxy's
 * view-state.
 */
package brivelia;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class BriveLiaViewState extends MvpViewState<BriveLiaView> implements BriveLiaView {
    @Override
    public void hideQrInstruction() {
        BriveLiaViewState.HideQrInstructionCommand hideQrInstructionCommand = new BriveLiaViewState.HideQrInstructionCommand();
        this.viewCommands.beforeApply(hideQrInstructionCommand);
        // SkipStrategy keeps nothing in the queue, so calling hideQrInstruction with no view
        // attached has no effect. A view attached later is not told to hide the instruction.
        if (hasNotView()) {
            return;
        }

        for (BriveLiaView briveLiaView : this.views) {
            briveLiaView.hideQrInstruction();
        }

        this.viewCommands.afterApply(hideQrInstructionCommand);
    }

    public class HideQrInstructionCommand extends ViewCommand<BriveLiaView> {
        HideQrInstructionCommand() {
            super("hideQRInstruction", SkipStrategy.class);
        }

        @Override
        public void apply(BriveLiaView mvpView) {
            mvpView.hideQrInstruction();
        }
    }
}
