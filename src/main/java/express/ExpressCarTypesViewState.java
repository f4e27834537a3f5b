/*
 * Sits between the presenter and every attached ExpressCarTypesView. Each view method wraps its
 * arguments in a command, registers it with the command queue, forwards the call to all attached
 * views, then tells the queue that the command was applied. Commands built with
 * AddToEndSingleStrategy stay queued and are replayed to views that attach later. Commands using
 * SkipStrategy reach only the views present at the moment of the call. Each inner command class
 * mirrors one view method, and its apply() repeats that call with the stored arguments.
 */
package express;

import app.express2.ExpressCarTypeViewData;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Состояние {@link ExpressCarTypesView}: сохраняет команды и применяет их к подключённым представлениям.
 * */
public class ExpressCarTypesViewState extends MvpViewState<ExpressCarTypesView> implements ExpressCarTypesView {
    @Override
    public void showBottomSheet(String title, String message) {
        OpenBenefitInfoViewCommand command = new OpenBenefitInfoViewCommand(title,message);
        // beforeApply must come first so that the command is queued according to its strategy even
        // when no view is attached; the early return then skips only the direct calls and
        // afterApply.
        viewCommands.beforeApply(command);
        // For example, a bottom sheet requested while no view is attached is lost, because its
        // command uses SkipStrategy and was never queued.
        if (hasNotView()) return;
        for (ExpressCarTypesView view : views) {
            view.showBottomSheet(title,message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ExpressCarTypesView view : views) {
            view.showContent();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // Loading and content commands differ in both class and tag, so neither replaces the other
        // in the queue. After showProgress, showContent and then showProgress again, the queue
        // holds the content command followed by the loading one, so a view that attaches later
        // ends up showing progress.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ExpressCarTypesView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void setCheckedState(boolean useBenefit) {
        // The benefit switch state uses SkipStrategy, so a view that attaches later does not
        // receive it from this queue.
        SetUseBenefitCommand command = new SetUseBenefitCommand(useBenefit);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ExpressCarTypesView view : views) {
            view.setCheckedState(useBenefit);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showStatus(int message) {
        // Uses SkipStrategy, so a status message issued while no view is attached is never
        // replayed.
        ShowMsgCommand command = new ShowMsgCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ExpressCarTypesView view : views) {
            view.showStatus(message);
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showCarTypes(List<ExpressCarTypeViewData> cars) {
        // Only the latest car list remains queued, so a view that attaches later receives the most
        // recent list rather than every earlier one.
        ShowCarTypesCommand command = new ShowCarTypesCommand(cars);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ExpressCarTypesView view : views) {
            view.showCarTypes(cars);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openTutorial() {
        // Opening the tutorial is one-shot: with SkipStrategy it reaches only the views attached
        // now and is never replayed, so it cannot reopen when a view reattaches.
        ShowTutorialCommand command = new ShowTutorialCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ExpressCarTypesView view : views) {
            view.openTutorial();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Набор данных для отображения вагонов
     * */
    public class ShowCarTypesCommand extends ViewCommand<ExpressCarTypesView> {

        public final List<ExpressCarTypeViewData> carTypes;

        ShowCarTypesCommand(List<ExpressCarTypeViewData> carTypes) {
            super("showCarTypes", AddToEndSingleStrategy.class);
            this.carTypes = carTypes;
        }

        @Override
        public void apply(ExpressCarTypesView view) {
            view.showCarTypes(carTypes);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ExpressCarTypesView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExpressCarTypesView view) {
            view.showProgress();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ExpressCarTypesView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExpressCarTypesView view) {
            view.showContent();
        }
    }

    public class ShowMsgCommand extends ViewCommand<ExpressCarTypesView> {

        public final int messageId;

        ShowMsgCommand(int msgId) {
            super("showMsg", SkipStrategy.class);
            this.messageId = msgId;
        }

        @Override
        public void apply(ExpressCarTypesView view) {
            view.showStatus(messageId);
        }
    }

    public class ShowTutorialCommand extends ViewCommand<ExpressCarTypesView> {

        ShowTutorialCommand() {
            super("showTutorial", SkipStrategy.class);
        }

        @Override
        public void apply(ExpressCarTypesView view) {
            view.openTutorial();
        }
    }

    public class SetUseBenefitCommand extends ViewCommand<ExpressCarTypesView> {

        public final boolean useBenefit;

        SetUseBenefitCommand(boolean useBenefit) {
            super("setUseBenefit", SkipStrategy.class);
            this.useBenefit = useBenefit;
        }

        @Override
        public void apply(ExpressCarTypesView view) {
            view.setCheckedState(useBenefit);
        }
    }

    /**
     * Открытие информации о использовании льготы.
     *
     * @param title Заголовок текстового сообщения.
     * @param message Текст сообщения.
     */
    public class OpenBenefitInfoViewCommand extends ViewCommand<ExpressCarTypesView> {

        public final String title;
        public final String message;

        OpenBenefitInfoViewCommand(String title, String message) {
            super("openBenefitInfoView", SkipStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(ExpressCarTypesView view) {
            view.showBottomSheet(title, message);
        }
    }
}
