package app.partnerinfo;

import partner.view.PartnerInfoViewData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PartnerInfoViewState extends MvpViewState<PartnerInfoView>
        implements PartnerInfoView {
    @Override
    public void showMsg(int messageId) {
        final ShowMsgCommand showMsgCommand = new ShowMsgCommand(messageId);
        viewCommands.beforeApply(showMsgCommand);
        if (hasNotView()) return;
        for (PartnerInfoView view : views) {
            view.showMsg(messageId);
        }
        viewCommands.afterApply(showMsgCommand);
    }

    @Override
    public void showPartner(PartnerInfoViewData partner) {
        final ShowPartnerCommand showPartnerCommand = new ShowPartnerCommand(partner);
        viewCommands.beforeApply(showPartnerCommand);
        if (hasNotView()) return;
        for (PartnerInfoView view : views) {
            view.showPartner(partner);
        }
        viewCommands.afterApply(showPartnerCommand);
    }

    public class ShowMsgCommand extends ViewCommand<PartnerInfoView> {
        public final int messageId;

        ShowMsgCommand(int messageId) {
            super("showMsg", SkipStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(PartnerInfoView view) {
            view.showMsg(messageId);
        }
    }

    public class ShowPartnerCommand extends ViewCommand<PartnerInfoView> {
        public final PartnerInfoViewData partner;

        ShowPartnerCommand(PartnerInfoViewData partner) {
            super("showPartner", AddToEndSingleStrategy.class);
            this.partner = partner;
        }

        @Override
        public void apply(PartnerInfoView view) {
            view.showPartner(partner);
        }
    }
}
