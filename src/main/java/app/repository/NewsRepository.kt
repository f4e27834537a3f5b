/*
 * Stores news lists in the local database, and fetches single news items or pages of news from the
 * API. Fetched news reaches the database only when a caller passes it to saveNews.
 */
package app.repository

import io.welleria.android.timetable.data.entity.NewsContainer
import io.welleria.android.timetable.data.entity.NewsEntity
import io.welleria.android.timetable.data.source.db.DatabaseRepository
import app.error.TimetableApi
import io.reactivex.Single

class NewsRepository(
  private val api: TimetableApi,
  private val database: DatabaseRepository
) {

  fun saveNews(news: List<NewsEntity>) {
    database.newsDao().insertAll(news)
  }

  fun getAllNews(): List<NewsEntity> {
    return database.newsDao().getAll()
  }

  fun clearNews() {
    database.newsDao().deleteAll()
  }

  fun getNewsById(newsId: Long): Single<NewsEntity> {
    return api.getNews(newsId)
  }

  fun getNewsPage(
    limit: Int,
    offset: Int
  ): Single<NewsContainer> {
    // Pages the list; for example, limit 20 with offset 40 asks for the third page of twenty.
    return api.getNewsList(limit, offset)
  }
}
