/*
 * Screen that passes a required NewsModel to DetailNewsFragment.newInstance, so the news item is
 * fixed when the screen is built.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.domain.model.NewsModel
import io.welleria.android.timetable.presentation.news.detail.DetailNewsFragment

class NewsDetailScreen(private val newsModel: NewsModel) : DrawerAppScreen() {

    override fun createFragment(): Fragment = DetailNewsFragment.newInstance(newsModel)

}
