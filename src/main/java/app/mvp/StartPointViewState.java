package app.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * All five commands use AddToEndSingleStrategy, which removes any earlier command of the same
 * class before appending. Each class is distinct, so the queue holds at most one of each, ordered
 * by last call. For example, showLoading, hideLoading, showLoading leaves hideLoading then
 * showLoading, replayed in that order to a newly attached view.
 */
public class StartPointViewState extends MvpViewState<ActionView> implements ActionView {
    @Override
    public void showLoading() {

        StartPointViewState.SetScheduleAsStartPointCommand scheduleAsStartPointCommand = new StartPointViewState.SetScheduleAsStartPointCommand();
        // The command is queued before the view check, so it is kept for later views even when
        // none is attached now.
        this.viewCommands.beforeApply(scheduleAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView actionView : this.views) {
            actionView.showLoading();
        }

        this.viewCommands.afterApply(scheduleAsStartPointCommand);
    }

    @Override
    public void hideLoading() {

        StartPointViewState.SetFavoritesAsStartPointCommand favoritesAsStartPointCommand = new StartPointViewState.SetFavoritesAsStartPointCommand();
        this.viewCommands.beforeApply(favoritesAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView actionView : this.views) {
            actionView.hideLoading();
        }

        this.viewCommands.afterApply(favoritesAsStartPointCommand);
    }

    @Override
    public void showError() {

        StartPointViewState.SetBuyTicketAsStartPointCommand buyTicketAsStartPointCommand = new StartPointViewState.SetBuyTicketAsStartPointCommand();
        this.viewCommands.beforeApply(buyTicketAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView actionView : this.views) {
            actionView.showError();
        }

        this.viewCommands.afterApply(buyTicketAsStartPointCommand);
    }

    @Override
    public void showEmpty() {

        StartPointViewState.SetBmsAsStartPointCommand bmsAsStartPointCommand = new StartPointViewState.SetBmsAsStartPointCommand();
        this.viewCommands.beforeApply(bmsAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView actionView : this.views) {
            actionView.showEmpty();
        }

        this.viewCommands.afterApply(bmsAsStartPointCommand);
    }

    @Override
    public void showContent() {

        StartPointViewState.SetMyTicketsAsStartPointCommand myTicketsAsStartPointCommand = new StartPointViewState.SetMyTicketsAsStartPointCommand();
        this.viewCommands.beforeApply(myTicketsAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView actionView : this.views) {
            actionView.showContent();
        }

        this.viewCommands.afterApply(myTicketsAsStartPointCommand);
    }

    /**
     * Replays showLoading. AddToEndSingleStrategy matches on this class, not on the tag string.
     */
    public class SetScheduleAsStartPointCommand extends ViewCommand<ActionView> {
        SetScheduleAsStartPointCommand() {
            super("setScheduleAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ActionView mvpView) {

            mvpView.showLoading();
        }
    }

    public class SetFavoritesAsStartPointCommand extends ViewCommand<ActionView> {
        SetFavoritesAsStartPointCommand() {
            super("setFavoritesAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ActionView mvpView) {

            mvpView.hideLoading();
        }
    }

    public class SetMyTicketsAsStartPointCommand extends ViewCommand<ActionView> {
        SetMyTicketsAsStartPointCommand() {
            super("setMyTicketsAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ActionView mvpView) {

            mvpView.showContent();
        }
    }

    public class SetBmsAsStartPointCommand extends ViewCommand<ActionView> {
        SetBmsAsStartPointCommand() {
            super("setBmsAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ActionView mvpView) {

            mvpView.showEmpty();
        }
    }

    /**
     * Replays showError. showError and showContent use separate classes, so both can stay queued,
     * and the one called later replays last.
     */
    public class SetBuyTicketAsStartPointCommand extends ViewCommand<ActionView> {
        SetBuyTicketAsStartPointCommand() {
            super("setBuyTicketAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ActionView mvpView) {

            mvpView.showError();
        }
    }
}
