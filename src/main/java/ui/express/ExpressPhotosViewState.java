/*
 * Sends each showPhotos call to every attached view and also passes it through the command queue
 * under SkipStrategy, which does not keep the command, so a view that attaches later gets no
 * photos from here.
 */
package ui.express;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;
import rail.ticket.ExpressClass;

/**
 * Written by hand in the form of Moxy's generated view state for ExpressPhotosView.
 */
public class ExpressPhotosViewState extends MvpViewState<ExpressPhotosView> implements ExpressPhotosView {

    @Override
    public void showPhotos(ExpressClass classType, java.util.List<String> photos) {
        ShowPhotosCommand command = new ShowPhotosCommand(classType, photos);
        // The strategy sees the command before the no-view check, so a call made while no view is
        // attached goes through the strategy and is then dropped.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExpressPhotosView view : views) {
            view.showPhotos(classType, photos);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPhotosCommand extends ViewCommand<ExpressPhotosView> {
        public final ExpressClass classType;
        public final java.util.List<String> photos;

        ShowPhotosCommand(ExpressClass classType, java.util.List<String> photos) {
            super("showPhotos", SkipStrategy.class);
            this.classType = classType;
            this.photos = photos;
        }

        @Override
        public void apply(ExpressPhotosView mvpView) {
            mvpView.showPhotos(this.classType, this.photos);
        }
    }
}
