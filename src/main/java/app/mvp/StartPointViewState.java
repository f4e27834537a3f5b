/*
 * Records and forwards five start-point choices to ActionView views through Moxy's view-state.
 * Each method builds its command, lets the command queue apply the strategy through beforeApply,
 * calls the same method on every attached view, and then calls afterApply. When no view is
 * attached, the method returns right after beforeApply. The choice then waits in the queue and
 * reaches the next view when it attaches.
 */
package app.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * All five commands use AddToEndSingleStrategy, which removes any earlier command of the same
 * class before appending. Each class is distinct, so the queue holds at most one of each, ordered
 * by last call. For example, setScheduleAsStartPoint, setFavoritesAsStartPoint,
 * setScheduleAsStartPoint leaves setFavoritesAsStartPoint then setScheduleAsStartPoint, replayed in
 * that order to a newly attached view.
 */
public class StartPointViewState extends MvpViewState<ActionView> implements ActionView {
    @Override
    public void setScheduleAsStartPoint() {

        StartPointViewState.SetScheduleAsStartPointCommand scheduleAsStartPointCommand = new StartPointViewState.SetScheduleAsStartPointCommand();
        // beforeApply must run before the hasNotView check. Otherwise a call made while detached
        // would never be queued, and a view attached later would miss it.
        this.viewCommands.beforeApply(scheduleAsStartPointCommand);

        // Returning here also skips afterApply, so a detached call only has the queuing side
        // effect.
        if (hasNotView()) {
            return;
        }

        // views holds every attached view, and each one gets the call directly. The command's
        // apply is used only when the queue is replayed.
        for (ActionView actionView : this.views) {
            actionView.setScheduleAsStartPoint();
        }

        // afterApply lets the strategy react once the views are updated. For
        // AddToEndSingleStrategy it leaves the queue unchanged.
        this.viewCommands.afterApply(scheduleAsStartPointCommand);
    }

    @Override
    public void setFavoritesAsStartPoint() {

        StartPointViewState.SetFavoritesAsStartPointCommand favoritesAsStartPointCommand = new StartPointViewState.SetFavoritesAsStartPointCommand();
        this.viewCommands.beforeApply(favoritesAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView actionView : this.views) {
            actionView.setFavoritesAsStartPoint();
        }

        this.viewCommands.afterApply(favoritesAsStartPointCommand);
    }

    @Override
    public void setBuyTicketAsStartPoint() {

        StartPointViewState.SetBuyTicketAsStartPointCommand buyTicketAsStartPointCommand = new StartPointViewState.SetBuyTicketAsStartPointCommand();
        this.viewCommands.beforeApply(buyTicketAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView actionView : this.views) {
            actionView.setBuyTicketAsStartPoint();
        }

        this.viewCommands.afterApply(buyTicketAsStartPointCommand);
    }

    @Override
    public void setBmsAsStartPoint() {

        // Example: calling setBmsAsStartPoint twice with no view attached leaves one
        // SetBmsAsStartPointCommand in the queue, and that one is replayed.
        StartPointViewState.SetBmsAsStartPointCommand bmsAsStartPointCommand = new StartPointViewState.SetBmsAsStartPointCommand();
        this.viewCommands.beforeApply(bmsAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView actionView : this.views) {
            actionView.setBmsAsStartPoint();
        }

        this.viewCommands.afterApply(bmsAsStartPointCommand);
    }

    @Override
    public void setMyTicketsAsStartPoint() {

        // The command is queued even while a view is attached. A view that attaches later
        // therefore still receives setMyTicketsAsStartPoint on replay.
        StartPointViewState.SetMyTicketsAsStartPointCommand myTicketsAsStartPointCommand = new StartPointViewState.SetMyTicketsAsStartPointCommand();
        this.viewCommands.beforeApply(myTicketsAsStartPointCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView actionView : this.views) {
            actionView.setMyTicketsAsStartPoint();
        }

        this.viewCommands.afterApply(myTicketsAsStartPointCommand);
    }

    /**
     * Replays setScheduleAsStartPoint. AddToEndSingleStrategy matches on this class, not on the tag
     * string.
     */
    public class SetScheduleAsStartPointCommand extends ViewCommand<ActionView> {
        SetScheduleAsStartPointCommand() {
            super("setScheduleAsStartPoint", AddToEndSingleStrategy.class);
        }

        /**
         * The queue calls this on replay. It invokes the view method directly, not the view-state
         * method, so replaying does not queue the command again.
         */
        @Override
        public void apply(ActionView mvpView) {

            mvpView.setScheduleAsStartPoint();
        }
    }

    public class SetFavoritesAsStartPointCommand extends ViewCommand<ActionView> {
        SetFavoritesAsStartPointCommand() {
            super("setFavoritesAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ActionView mvpView) {

            mvpView.setFavoritesAsStartPoint();
        }
    }

    public class SetMyTicketsAsStartPointCommand extends ViewCommand<ActionView> {
        SetMyTicketsAsStartPointCommand() {
            super("setMyTicketsAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ActionView mvpView) {

            mvpView.setMyTicketsAsStartPoint();
        }
    }

    public class SetBmsAsStartPointCommand extends ViewCommand<ActionView> {
        SetBmsAsStartPointCommand() {
            super("setBmsAsStartPoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ActionView mvpView) {

            mvpView.setBmsAsStartPoint();
        }
    }

    /**
     * Replays setBuyTicketAsStartPoint. setBuyTicketAsStartPoint and setMyTicketsAsStartPoint use
     * separate classes, so both can stay queued, and the one called later replays last.
     */
    public class SetBuyTicketAsStartPointCommand extends ViewCommand<ActionView> {
        SetBuyTicketAsStartPointCommand() {
            super("setBuyTicketAsStartPoint", AddToEndSingleStrategy.class);
        }

        /**
         * setBuyTicketAsStartPoint takes no arguments, so the command carries no state, though
         * each call still creates a new instance.
         */
        @Override
        public void apply(ActionView mvpView) {

            mvpView.setBuyTicketAsStartPoint();
        }
    }
}
