package settings.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Each method records its command, then delivers it to every attached view; afterApply runs only
 * when at least one view is attached.
 */
public class StartPointViewState extends MvpViewState<SettingsView> implements SettingsView {

    @Override
    public void setScheduleAsStartPoint() {
        SetScheduleAsStartPointCommand setScheduleAsStartPointCommand = new SetScheduleAsStartPointCommand();
        // beforeApply comes first so the command enters the queue even when no view is attached; a
        // view attaching later receives it then.
        viewCommands.beforeApply(setScheduleAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView userViewState : views) {
            userViewState.setScheduleAsStartPoint();
        }

        viewCommands.afterApply(setScheduleAsStartPointCommand);
    }

    @Override
    public void setPushFeaturesSubtitle(String subtitle) {
        SetPushFeaturesSubtitleCommand setPushFeaturesSubtitleCommand = new SetPushFeaturesSubtitleCommand(subtitle);
        viewCommands.beforeApply(setPushFeaturesSubtitleCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView userViewState : views) {
            userViewState.setPushFeaturesSubtitle(subtitle);
        }

        viewCommands.afterApply(setPushFeaturesSubtitleCommand);
    }

    @Override
    public void setFavoritesAsStartPoint() {
        SetFavoritesAsStartPointCommand setFavoritesAsStartPointCommand = new SetFavoritesAsStartPointCommand();
        viewCommands.beforeApply(setFavoritesAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView userViewState : views) {
            userViewState.setFavoritesAsStartPoint();
        }

        viewCommands.afterApply(setFavoritesAsStartPointCommand);
    }

    @Override
    public void setBuyTicketAsStartPoint() {
        SetBuyTicketAsStartPointCommand setBuyTicketAsStartPointCommand = new SetBuyTicketAsStartPointCommand();
        viewCommands.beforeApply(setBuyTicketAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView userViewState : views) {
            userViewState.setBuyTicketAsStartPoint();
        }

        viewCommands.afterApply(setBuyTicketAsStartPointCommand);
    }

    @Override
    public void setBmsAsStartPoint() {
        SetBmsAsStartPointCommand setBmsAsStartPointCommand = new SetBmsAsStartPointCommand();
        viewCommands.beforeApply(setBmsAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView userViewState : views) {
            userViewState.setBmsAsStartPoint();
        }

        viewCommands.afterApply(setBmsAsStartPointCommand);
    }

    @Override
    public void setMyTicketsAsStartPoint() {
        SetMyTicketsAsStartPointCommand setMyTicketsAsStartPointCommand = new SetMyTicketsAsStartPointCommand();
        viewCommands.beforeApply(setMyTicketsAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView userViewState : views) {
            userViewState.setMyTicketsAsStartPoint();
        }

        viewCommands.afterApply(setMyTicketsAsStartPointCommand);
    }

    /**
     * Each start point has its own tag, so choosing schedule and then favorites keeps both queued,
     * and a reattached view replays them in that order, ending on the latest choice.
     */
    public class SetScheduleAsStartPointCommand extends ViewCommand<SettingsView> {


        SetScheduleAsStartPointCommand() {
            // AddToEndSingleStrategy drops an earlier command with the same tag, so only the
            // latest call of each method is replayed.
            super("setScheduleAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setScheduleAsStartPoint();
        }
    }

    public class SetPushFeaturesSubtitleCommand extends ViewCommand<SettingsView> {
        public final String subtitle;

        SetPushFeaturesSubtitleCommand(String subtitle) {
            // Only the latest subtitle is replayed; a null subtitle is stored and passed on like
            // any other value.
            super("setPushFeaturesSubtitle", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setPushFeaturesSubtitle(subtitle);
        }
    }

    public class SetFavoritesAsStartPointCommand extends ViewCommand<SettingsView> {


        SetFavoritesAsStartPointCommand() {
            super("setFavoritesAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setFavoritesAsStartPoint();
        }
    }

    public class SetBuyTicketAsStartPointCommand extends ViewCommand<SettingsView> {


        SetBuyTicketAsStartPointCommand() {
            super("setBuyTicketAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setBuyTicketAsStartPoint();
        }
    }

    public class SetBmsAsStartPointCommand extends ViewCommand<SettingsView> {


        SetBmsAsStartPointCommand() {
            super("setBmsAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setBmsAsStartPoint();
        }
    }

    public class SetMyTicketsAsStartPointCommand extends ViewCommand<SettingsView> {


        SetMyTicketsAsStartPointCommand() {
            super("setMyTicketsAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setMyTicketsAsStartPoint();
        }
    }
}
