/*
 * Shows news items in a RecyclerView, optionally followed by a single loader row at the end.
 * Setting items or showLoader redraws the whole list. The row type is picked by position and the
 * holder by that type. Binding fills only news rows, choosing the logo, source label, body text
 * and tags from the item's source. A click on a news row hands the item at the holder's current
 * position to onItemClick.
 */
package app.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import extensions.hide
import extensions.show
import app.share.formatWithPattern
import app.share.isToday
import app.share.isTomorrow
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.NewsType
import io.welleria.android.timetable.domain.model.NewsModel
import org.threeten.bp.LocalDateTime
import kotlinx.android.synthetic.main.item_news.view.*

class NewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_NEWS = 1
        private const val VIEW_TYPE_LOADER = 2
    }

    // Every assignment redraws all rows through notifyDataSetChanged; old and new lists are not
    // compared.
    var items: List<NewsModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // When true, one extra row after the last item is counted and bound as the loader.
    var showLoader: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClick: ((NewsModel) -> Unit)? = null

    private inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is out of sync with the data,
                // and indexing items with it would throw.
                if (adapterPosition != RecyclerView.NO_POSITION && onItemClick != null) {
                    onItemClick?.invoke(items[adapterPosition])
                }
            }
        }
    }

    class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // For example, 3 items with the loader on give 4 rows, and the row at index 3 is the loader.
    override fun getItemCount() = if (showLoader) items.size + 1 else items.size

    override fun getItemViewType(position: Int): Int {
        return if (showLoader) {
            when (position) {
                // With the loader on, itemCount - 1 equals items.size, so only the row just past
                // the last item gets the loader type.
                itemCount - 1 -> VIEW_TYPE_LOADER
                else -> VIEW_TYPE_NEWS
            }
        } else {
            VIEW_TYPE_NEWS
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_LOADER  -> LoaderViewHolder(inflater.inflate(R.layout.item_loader, parent, false))
            else -> NewsViewHolder(inflater.inflate(R.layout.item_news, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loader rows have nothing to bind.
        if (holder !is NewsViewHolder) return
        val item = items[position]
        holder.itemView.apply {
            when (item.source) {
                NewsType.NEWS_CPPK -> {
                    news_logo.setImageDrawable(context.getDrawable(R.drawable.news_cppk_logo))
                    news_source.setText(R.string.cppk_site_title)
                    news_title.text = item.title

                    // When date is null, news_date is not set and keeps the text the recycled view
                    // already held.
                    item.date?.let {
                        news_date.text = formatDate(context, it)
                    }

                    // Visibility is set in each branch because recycled views keep what the
                    // previous binding left.
                    news_tags.hide()
                }
                NewsType.NEWS_TWITTER -> {
                    news_logo.setImageDrawable(context.getDrawable(R.drawable.ic_cppk_twitter))
                    news_source.setText(R.string.cppk_twitter_title)
                    news_title.text = item.text

                    item.date?.let {
                        news_date.text = formatDate(context, it)
                    }

                    // Hashtags are joined with single spaces, so ["a", "b"] becomes "a b".
                    news_tags.text = item.hashtags.joinToString(separator = " ")
                    news_tags.show()
                }
            }
        }
    }

    // A date today gives todayWith filled with the time, such as 14:05. A date for which
    // isTomorrow holds gives yesterdayWith with the time. Any other date gives the full pattern,
    // such as 09:30 5 Mar 2021, with the month name depending on the locale.
    private fun formatDate(context: Context, date: LocalDateTime): String = when {
        date.isToday() -> context.getString(
            R.string.todayWith,
            date.formatWithPattern("HH:mm")
        )
        date.isTomorrow() -> context.getString(
            R.string.yesterdayWith,
            date.formatWithPattern("HH:mm")
        )
        else -> date.formatWithPattern("HH:mm d MMM yyyy")
    }
}
