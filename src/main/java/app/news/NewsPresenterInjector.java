/*
 * Sets the analytics reporter, news use case and drawer screen controller directly on a
 * NewsPresenter's fields; each setter is independent, so callers may run them in any order.
 */
package app.news;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.NewsUseCase;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.news.NewsPresenter;

public final class NewsPresenterInjector {
    public static void injectAnalytics(NewsPresenter presenter, TicketAnalyticsReporter analytics) {
        presenter.analytics = analytics;
    }

    public static void injectNewsUseCase(NewsPresenter presenter, NewsUseCase newsUseCase) {
        presenter.newsUseCase = newsUseCase;
    }

    public static void injectRouter(NewsPresenter presenter, DrawerScreenController router) {
        presenter.router = router;
    }
}
