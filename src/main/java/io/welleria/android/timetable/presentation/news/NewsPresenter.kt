/*
 * Loads and pages the news feed for NewsView, routes news taps and reports screen analytics.
 * Dependencies are injected in onInit from the NewsInjector component, which onTearDown clears, so
 * newsUseCase, router and analytics must not be used before onInit. A PagingController fetches
 * pages through newsUseCase and answers through the PagingView callback, which updates the view
 * state and the canLoadMore flag read by NewsPagingListener. On the first view attach, requestNews
 * refreshes the paginator when subscribed, then shows the emitted list and may open one item's
 * detail screen.
 */
package io.welleria.android.timetable.presentation.news

import app.analytics.TicketAnalyticsReporter
import app.checkout.NewsUseCase
import app.di.ComponentRegistry
import app.di2.NewsInjector
import app.drawer.DrawerScreenController
import app.drawer.NewsDetailScreen
import app.error.Result
import logging.Logger
import app.news.NewsView
import app.ui.base.PagingController
import io.welleria.android.timetable.data.source.local.constants.NewsType
import io.welleria.android.timetable.domain.model.NewsModel
import io.welleria.android.timetable.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class NewsPresenter : BasePresenter<NewsView>() {

  @Inject
  lateinit var newsUseCase: NewsUseCase

  @Inject
  lateinit var router: DrawerScreenController

  @Inject
  lateinit var analytics: TicketAnalyticsReporter

  /**
   * The lambda reads newsUseCase only when a page loads, so building the paginator before
   * injection works. The page index becomes an offset, so page 2 asks for offset 40.
   */
  private val paginator = PagingController<NewsModel>(
      { limit, page -> newsUseCase.prepareNewsList(limit, page * 20) },
      createPaginationCallback(), 20)

  private fun createPaginationCallback(): PagingController.PagingView<NewsModel> {

    return object : PagingController.PagingView<NewsModel> {
      override fun showData(first: Boolean, data: List<NewsModel>) {
        val news = data
        // Any success, with data or empty, turns paging back on. The error callbacks below turn it
        // off.
        canLoadMore = true
        viewState.showNews(news)
        Logger.tag("News").info("Successfully loading news. Count: " + news.size)
      }

      override fun showLoading(first: Boolean) {
        viewState.setLoading(first)
      }

      override fun showRefreshing(first: Boolean) {
        viewState.setLoading(first)
      }

      override fun showLoadingMore(first: Boolean) {
        viewState.setPageLoaderVisibility(first)
      }

      override fun showEmpty(first: Boolean) {
        canLoadMore = true
        Logger.tag("News").info("Successfully loading news. News are empty")
      }

      override fun showError(e: Throwable) {
        canLoadMore = false
        viewState.showMessage(Result.toErrorType(e).messageId)
        Logger.tag("News").error(e, "Failed load news")
      }

      /**
       * With a null throwable only the flag changes and no message is shown.
       */
      override fun showEmptyError(first: Boolean, e: Throwable?) {
        canLoadMore = false
        if (e != null) {
          viewState.showMessage(Result.toErrorType(e).messageId)
          Logger.tag("News").error(e, "Failed load news")
        }
      }
    }
  }

  /**
   * NewsPagingListener.isLoading returns this value. It is set false on load errors and true on
   * success or when the list is scrolled past its end.
   */
  private var canLoadMore = true

  fun canLoadMore(): Boolean {
    return canLoadMore
  }

  fun loadNextPage() {
    paginator.loadMore()
    Logger.tag("News").info("Load next page for news")
  }

  fun onNewsClicked(news: NewsModel) {
    Logger.tag("News").info("On news click")
    analytics.reportNewsView()
    // Only these two sources do anything. A Twitter item without a url is ignored.
    when (news.source) {
      NewsType.NEWS_CPPK -> {
        router.navigateTo(NewsDetailScreen(news))
      }
      NewsType.NEWS_TWITTER -> {
        news.url?.let { viewState.navigateTwitter(it) }
      }
    }
  }

  fun onViewStopped() {
    cancelTimer()
  }

  fun onSwipeRefresh() {
    paginator.refresh2()
    Logger.tag("News").info("On swipe to refresh")
  }

  fun resetLoading() {
    canLoadMore = true
  }

  override fun onTearDown() {
    // After this, newsUseCase, router and analytics must not be used.
    ComponentRegistry.clearComponent(NewsInjector::class.java)
  }

  override fun onInit() {
    ComponentRegistry.getComponent(NewsInjector::class.java).inject(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    // The paginator is released when the presenter is destroyed, which runs after onDestroyView.
    paginator.release2()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    analytics.reportNewsSectionEnter()
    bindActions()
    Logger.tag("News").info("Load news")

    val disposable = newsUseCase.requestNews()
        .doOnSubscribe {
          paginator.refresh2()
        }
        .subscribe(
            {
              // second may carry one item to open at once. first is the list, which is shown in
              // either case.
              val news = it.second
              if (news != null) {
                router.navigateTo(NewsDetailScreen(news))
              }
              viewState.showNews(it.first)
              Logger.tag("News").info("Successfully loading news")
            },
            {
              viewState.showMessage(Result.toErrorType(it).messageId)
              Logger.tag("News").warn(it, "Failed loading news")
            }
        )
    // addDisposable keeps the subscription so that the presenter can end it.
    addDisposable(disposable)
  }

  private fun bindActions() {
    // The callback gets a count. Only 1 and 2 report events, and any other value does nothing.
    repeatEveryMinutes(2) {
      when (it) {
        1 -> {
          analytics.reportNewsScreenOverOneMinute()
        }
        2 -> {
          analytics.reportNewsScreenOverTwoMinutes()
        }
      }
    }
  }
}
