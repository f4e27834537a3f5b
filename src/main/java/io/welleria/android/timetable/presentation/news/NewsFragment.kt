/*
 * Shows the news list screen and forwards user actions to NewsPresenter, which Moxy places in the
 * presenter field. onPostCreate builds the adapter and wires item taps, and setupViews attaches
 * that adapter to the RecyclerView along with pull-to-refresh and a NewsPagingListener, so
 * setupViews needs onPostCreate to have run first. The presenter drives the screen back through
 * the NewsView methods, which change the adapter's items and loader, the refresh spinner and
 * snackbars.
 */
package io.welleria.android.timetable.presentation.news

import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.news.NewsAdapter
import app.news.NewsView
import app.share.EndlessScrollListener
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.domain.model.NewsModel
import moxy.presenter.InjectPresenter

class NewsFragment : BaseFragment(), NewsView {

    /**
     * Filled through NewsFragment$$PresentersBinder. NewsPagingListener also reads this field
     * directly.
     */
    @InjectPresenter
    lateinit var presenter: NewsPresenter

    companion object {

        fun create(): NewsFragment {
            return NewsFragment()
        }
    }

    private lateinit var adapter: NewsAdapter

    override fun getLayoutId() = R.layout.fragment_news

    override fun onPostCreate() {
        adapter = NewsAdapter()
        // Taps reach the presenter, which picks a detail screen or an external link by news
        // source.
        adapter.onItemClick = { presenter.onNewsClicked(it) }
    }

    override fun setupViews() {
        requireView().findViewById<Toolbar>(R.id.toolbar).let {
            setToolBar(it, NavigationIcon.HAMBURGER)
            setTitleRes(R.string.menuNewsName)
        }

        with(requireView().findViewById<SwipeRefreshLayout>(R.id.newsFragmentSwipe)) {
            setOnRefreshListener {
                presenter.onSwipeRefresh()
            }
        }

        val layoutManager = LinearLayoutManager(context)
        with(requireView().findViewById<RecyclerView>(R.id.newsFragmentRecyclerView)) {
            setLayoutManager(layoutManager)
            setAdapter(this@NewsFragment.adapter)
            // The same layoutManager instance is shared with the listener so that it can read
            // scroll positions.
            addOnScrollListener(createPaginationListener(layoutManager))
        }
    }

    private fun createPaginationListener(layoutManager: LinearLayoutManager): EndlessScrollListener {
        // The listener holds the fragment, not the presenter, so it reads the presenter field on
        // each call.
        return NewsPagingListener(layoutManager, this)
    }

    override fun setPageLoaderVisibility(isLoading: Boolean) {
        // This is the footer loader shown while a further page loads. The pull-to-refresh spinner
        // is handled by setLoading.
        adapter.showLoader = isLoading
    }

    override fun navigateTwitter(url: String) {
        openUrl(url)
    }

    override fun showNews(news: List<NewsModel>) {
        adapter.items = news
    }

    override fun setLoading(show: Boolean) {
        with(requireView().findViewById<SwipeRefreshLayout>(R.id.newsFragmentSwipe)) {
            isRefreshing = show
        }
    }

    /**
     * The snackbar is anchored to the news_content layout.
     */
    override fun showMessage(errorResId: Int) {
        val messageLayout = requireView().findViewById<LinearLayout>(R.id.news_content)

        showSnackbar(messageLayout, errorResId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter lets the RecyclerView release the adapter field, which lives as
        // long as the fragment.
        requireView().findViewById<RecyclerView>(R.id.newsFragmentRecyclerView).adapter = null
    }

    override fun onStop() {
        super.onStop()
        // The presenter then calls cancelTimer.
        presenter.onViewStopped()
    }
}
