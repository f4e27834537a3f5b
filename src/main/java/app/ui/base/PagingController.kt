package app.ui.base

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Runs a paged list as a state machine. Each public call and each request result goes to the
 * current state object, which may ignore it or may swap `state`, update the view and start a
 * request. requestFactory receives (limit, page) in that order, and page 0 is the first page.
 */
class PagingController<T>(
    private val requestFactory: (Int, Int) -> Single<List<T>>,
    private val viewController: PagingView<T>,
    private val limit: Int
) {
    companion object

    /**
     * Index of the last page that was shown. It is reset to 0 whenever page 0 arrives and raised
     * only after a non-empty load-more. After pages 0 and 1 arrive it is 1, so the next loadMore
     * requests page 2.
     */
    private var page = 0
    private var disposable: Disposable? = null

    /**
     * Starts idle, where loadMore is ignored, so refresh2 must be called once before any data is
     * requested.
     */
    private var state: PagingState<T> = IdleState()
    /**
     * The same list instance is passed to showData each time and is later cleared or extended in
     * place.
     */
    private val items = ArrayList<T>()

    /**
     * Takes effect only in LoadedState. In every other state the call is dropped, not queued.
     */
    fun loadMore() {
        state.loadMore()
    }

    fun refresh2() = state.refresh()

    fun release2() {
        state.release()
    }

    // Results are delivered to whichever state is current when they arrive.
    private fun fetchPage(page: Int) {
        // Disposing the previous request first keeps at most one request in flight. A refresh
        // started during load-more cancels the pending next page, so that page cannot be appended
        // after the reset.
        disposable?.dispose()
        disposable = requestFactory(limit, page).subscribe(
            { list -> state.onData(list) },
            { error -> state.onError(error) }
        )
    }


    private interface PagingState<T> {
        fun onData(data: List<T>)
        fun loadMore()
        fun onError(error: Throwable)
        fun refresh()
        fun release()
    }

    private inner class IdleState : PagingState<T> {

        override fun refresh() {
            state = LoadingState()
            viewController.showLoading(true)
            fetchPage(0)
        }

        override fun loadMore() {
        }

        override fun onData(data: List<T>) {
        }

        override fun onError(error: Throwable) {
        }

        override fun release() {
            // ReleasedState is terminal: all its handlers are empty, so no call moves the
            // controller out of it.
            state = ReleasedState()
            disposable?.dispose()
        }
    }

    private inner class ReleasedState : PagingState<T> {

        override fun refresh() {

        }

        override fun loadMore() {
        }

        override fun onData(data: List<T>) {
        }

        override fun onError(error: Throwable) {
        }

        override fun release() {

        }
    }

    private inner class LoadingState : PagingState<T> {

        override fun refresh() {

        }

        override fun loadMore() {
        }

        override fun onData(data: List<T>) {
            // An empty first page leads to EmptyState instead of LoadedState, so loadMore stays
            // inert until a refresh returns data.
            if (data.isNotEmpty()) {
                state = LoadedState()
                items.clear()
                items.addAll(data)
                page = 0
                viewController.showData(true, items)
                viewController.showLoading(false)
            } else {
                state = EmptyState()
                viewController.showLoading(false)
                viewController.showEmpty(true)
            }
        }

        /**
         * A failed first load shows the full-screen error through showEmptyError. Only refresh
         * leaves ErrorState, and it hides that error before reloading.
         */
        override fun onError(error: Throwable) {
            state = ErrorState()
            viewController.showLoading(false)
            viewController.showEmptyError(true, error)
        }

        /**
         * Disposing here cancels the in-flight first page; its result would be ignored by
         * ReleasedState anyway.
         */
        override fun release() {
            state = ReleasedState()
            disposable?.dispose()
        }
    }


    private inner class EmptyState : PagingState<T> {

        override fun refresh() {
            state = LoadingState()
            viewController.showEmpty(false)
            viewController.showLoading(true)
            fetchPage(0)
        }

        override fun loadMore() {
        }

        override fun onData(data: List<T>) {
        }

        override fun onError(error: Throwable) {
        }

        override fun release() {
            state = ReleasedState()
            disposable?.dispose()
        }
    }

    private inner class ErrorState : PagingState<T> {

        override fun refresh() {
            state = LoadingState()
            viewController.showEmptyError(false)
            viewController.showLoading(true)
            fetchPage(0)
        }

        override fun loadMore() {
        }

        override fun onData(data: List<T>) {
        }

        override fun onError(error: Throwable) {
        }

        override fun release() {
            state = ReleasedState()
            disposable?.dispose()
        }
    }


    private inner class LoadedState : PagingState<T> {

        /**
         * Refreshing from LoadedState keeps the current items on screen and uses the refreshing
         * indicator instead of the full loading view.
         */
        override fun refresh() {
            state = ReloadingState()
            viewController.showRefreshing(true)
            fetchPage(0)
        }

        override fun loadMore() {
            state = LoadingMoreState()
            viewController.showLoadingMore(true)
            // Requests the page after the last one shown, so with page = 2 this asks
            // requestFactory for (limit, 3).
            fetchPage(page + 1)
        }

        override fun onError(error: Throwable) {
        }

        override fun release() {
            state = ReleasedState()
            disposable?.dispose()
        }

        override fun onData(data: List<T>) {
        }
    }


    private inner class ReloadingState : PagingState<T> {

        override fun refresh() {}

        override fun loadMore() {
        }

        override fun onData(data: List<T>) {
            if (data.isNotEmpty()) {
                state = LoadedState()
                items.clear()
                items.addAll(data)
                page = 0
                viewController.showRefreshing(false)
                viewController.showData(true, items)
            } else {
                state = EmptyState()
                // An empty reload discards the old items and hides the list, which leaves the same
                // view as an empty first load.
                items.clear()
                viewController.showData(false)
                viewController.showRefreshing(false)
                viewController.showEmpty(true)
            }
        }

        /**
         * A failed refresh keeps the items already shown and returns to LoadedState. It reports
         * the problem through showError, not the empty-screen error.
         */
        override fun onError(error: Throwable) {
            state = LoadedState()
            viewController.showRefreshing(false)
            viewController.showError(error)
        }

        override fun release() {
            state = ReleasedState()
            disposable?.dispose()
        }
    }

    /**
     * Reached when a load-more returns an empty list. loadMore is ignored here, so only a refresh,
     * which reloads page 0, resumes paging.
     */
    private inner class ExhaustedState : PagingState<T> {

        override fun refresh() {
            state = ReloadingState()
            viewController.showRefreshing(true)
            fetchPage(0)
        }

        override fun loadMore() {
        }

        override fun onData(data: List<T>) {
        }

        override fun onError(error: Throwable) {
        }

        override fun release() {
            state = ReleasedState()
            disposable?.dispose()
        }
    }

    private inner class LoadingMoreState : PagingState<T> {

        override fun refresh() {

            state = ReloadingState()
            viewController.showLoadingMore(false)
            viewController.showRefreshing(true)
            fetchPage(0)
        }

        override fun loadMore() {
        }

        override fun onData(data: List<T>) {
            if (data.isNotEmpty()) {
                state = LoadedState()
                // New items are appended rather than replacing the list, and page advances only on
                // this success path.
                items.addAll(data)
                page++
                viewController.showLoadingMore(false)
                viewController.showData(true, items)
            } else {
                // An empty next page stops further paging. The items already shown stay as they
                // are.
                state = ExhaustedState()
                viewController.showLoadingMore(false)
            }
        }

        /**
         * page is left unchanged, so the next loadMore asks for the same page again.
         */
        override fun onError(error: Throwable) {
            state = LoadedState()
            viewController.showLoadingMore(false)
            viewController.showError(error)
        }

        override fun release() {
            state = ReleasedState()
            disposable?.dispose()
        }
    }

    /**
     * fetchPage adds no scheduler, so callbacks reached from onData or onError run on whichever
     * thread the returned Single delivers its result.
     */
    interface PagingView<T> {
        fun showData(show: Boolean, data: List<T> = emptyList())
        fun showLoading(show: Boolean)
        fun showRefreshing(show: Boolean)
        fun showLoadingMore(show: Boolean)
        fun showEmpty(show: Boolean)
        fun showError(error: Throwable)
        fun showEmptyError(show: Boolean, error: Throwable? = null)

    }
}
