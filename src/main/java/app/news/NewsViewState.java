/*
 * Moxy view state for the news screen, relaying five view calls. Each method wraps its arguments
 * in a command and passes it to the queue's beforeApply, returning early when no view is attached;
 * otherwise it calls every attached view and then afterApply. Page loader visibility, the news
 * list and the loading flag use AddToEndSingleStrategy, so the latest value of each is kept and
 * replayed when a view attaches. Twitter navigation and messages use SkipStrategy and reach only
 * views attached at that moment.
 */
package app.news;

import io.welleria.android.timetable.domain.model.NewsModel;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class NewsViewState extends MvpViewState<NewsView> implements NewsView {

    @Override
    public void setPageLoaderVisibility(boolean visible) {
        NewsViewState.SetPageLoaderVisibilityCommand command = new NewsViewState.SetPageLoaderVisibilityCommand(visible);
        viewCommands.beforeApply(command);
        // By this point the command has already been offered to the queue, so a loader-visibility
        // change made while detached is still delivered on the next attach.
        if (hasNotView()) {
            return;
        }
        for (NewsView view : views) {
            view.setPageLoaderVisibility(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateTwitter(String url) {
        // Under SkipStrategy a navigation request made while detached is dropped rather than
        // queued, so it is not performed when a view attaches later.
        NewsViewState.NavigateTwitterCommand command = new NewsViewState.NavigateTwitterCommand(url);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NewsView view : views) {
            view.navigateTwitter(url);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNews(List<NewsModel> news) {
        // The command stores the list reference itself, so a replay on attach delivers that same
        // list object in whatever state it is then in.
        NewsViewState.SetNewsCommand command = new NewsViewState.SetNewsCommand(news);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NewsView view : views) {
            view.showNews(news);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean loading) {
        // Stored under the "setLoading" tag. The latest loading flag replaces the previous one
        // and is replayed on attach.
        NewsViewState.SetLoadingCommand command = new NewsViewState.SetLoadingCommand(loading);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NewsView view : views) {
            view.setLoading(loading);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorMsgCommand extends ViewCommand<NewsView> {
        public final int messageResId;

        ShowErrorMsgCommand(int messageResId) {
            // The tag is "showErrorMsg" while the view method is showMessage; under SkipStrategy a
            // message shown while detached is not kept for later.
            super("showErrorMsg", SkipStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.showMessage(this.messageResId);
        }
    }


    @Override
    public void showMessage(int messageResId) {
        NewsViewState.ShowErrorMsgCommand command = new NewsViewState.ShowErrorMsgCommand(messageResId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NewsView view : views) {
            view.showMessage(messageResId);
        }
        viewCommands.afterApply(command);
    }
    

    /**
     * Used by setPageLoaderVisibility; a newer instance supersedes an older one in the queue
     * instead of stacking.
     */
    public class SetPageLoaderVisibilityCommand extends ViewCommand<NewsView> {
        public final boolean visible;

        SetPageLoaderVisibilityCommand(boolean visible) {
            super("setPageLoaderVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.setPageLoaderVisibility(this.visible);
        }
    }


    public class NavigateTwitterCommand extends ViewCommand<NewsView> {
        public final String url;

        NavigateTwitterCommand(String url) {
            super("navigateTwitter", SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.navigateTwitter(this.url);
        }
    }


    public class SetNewsCommand extends ViewCommand<NewsView> {
        public final List<NewsModel> news;

        SetNewsCommand(List<NewsModel> news) {
            // The tag "setNews" labels the showNews call; only the newest list stays queued.
            super("setNews", AddToEndSingleStrategy.class);
            this.news = news;
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.showNews(this.news);
        }
    }


    public class SetLoadingCommand extends ViewCommand<NewsView> {
        public final boolean loading;

        SetLoadingCommand(boolean loading) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(NewsView mvpView) {
            mvpView.setLoading(this.loading);
        }
    }
}
