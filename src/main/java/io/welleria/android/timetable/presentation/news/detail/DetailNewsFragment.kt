/*
 * Shows one news item passed in the fragment's arguments. newInstance stores the NewsModel as a
 * Serializable under NEWS_KEY, and setupViews reads it back to fill the title, date and HTML body.
 */
package io.welleria.android.timetable.presentation.news.detail

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.share.formatWithPattern
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import app.util2.fromHtml
import io.welleria.android.timetable.R
import io.welleria.android.timetable.domain.model.NewsModel

/** One news item of the company site: title, date and the HTML text, opened from the news list. */
class DetailNewsFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_news_detail

    override fun setupViews() {
        setToolBar(requireView().findViewById<Toolbar>(R.id.toolbar), NavigationIcon.BACK_BUTTON)
        setTitleRes(R.string.menuNewsName)
        // Android 13 and later use the typed getSerializable, while older versions use the
        // deprecated call with a safe cast. If no news item is found, setup stops after the
        // toolbar and title are set.
        val news = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(NEWS_KEY, NewsModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(NEWS_KEY) as? NewsModel
        } ?: return
        requireView().findViewById<TextView>(R.id.news_detail_title).text = news.title
        // A null date leaves the field empty; otherwise the date is formatted as hour and minute,
        // then day, short month and year.
        requireView().findViewById<TextView>(R.id.news_detail_date).text = news.date?.formatWithPattern("HH:mm d MMM yyyy").orEmpty()
        with(requireView().findViewById<TextView>(R.id.news_detail_text)) {
            text = news.text.orEmpty().fromHtml()
            // LinkMovementMethod makes the links in the HTML text tappable.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        private const val NEWS_KEY = "NEWS_KEY"

        fun newInstance(news: NewsModel) = DetailNewsFragment().apply {
            arguments = Bundle().apply { putSerializable(NEWS_KEY, news) }
        }
    }
}
