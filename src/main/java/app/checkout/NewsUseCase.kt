/*
 * Pages news from the repository and streams the cached news list paired with the selected item.
 * selectNews pushes into a BehaviorSubject that requestNews combines with one cache read. Each
 * selection change then re-resolves the item from that list or, failing that, from the repository.
 */
package app.checkout

import app.mapper.NewsMapper
import app.push.NoneResult
import app.push.Result
import app.push.Success
import app.repository.NewsRepository
import app.share.singleSchedulers
import io.welleria.android.timetable.domain.model.NewsModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class NewsUseCase(
    private val repository: NewsRepository,
) {
    private val newsMapper: NewsMapper = NewsMapper()
    /**
     * Starts at NoneResult, so combineLatest in requestNews emits as soon as the cache read
     * finishes, before any selectNews call.
     */
    private val selectedNewsSubject = BehaviorSubject.createDefault<Result<Long>>(NoneResult)

    fun requestNews(): Observable<Pair<List<NewsModel>, NewsModel?>> {
        // Read once per subscription, so pages saved later by prepareNewsList appear only on a new
        // subscription.
        val cachedNews = getNewsFromCache()
            .toObservable()

        return Observable.combineLatest(
            cachedNews,
            selectedNewsSubject,
            { news, selectedNews -> Pair(news, selectedNews) }
        )
            .switchMapSingle { (news, selectedNews) ->
                val newsModel = news.firstOrNull { it.id == selectedNews.data }
                when {
                    // switchMapSingle drops a pending getNewsById when a newer selection arrives.
                    // A cached match wins, then a fetch for an id missing from the cache, then no
                    // selection.
                    newsModel != null -> Single.just(Pair(news, newsModel))
                    selectedNews.data != null -> {
                        getNewsById(selectedNews.data!!)
                            .map { Pair(news, it) }
                    }

                    else -> Single.just(Pair(news, null))
                }
            }
    }

    fun prepareNewsList(limit: Int, offset: Int): Single<List<NewsModel>> {
        return repository.getNewsPage(limit = limit, offset = offset)
            .map { it.items }
            .doOnSuccess { newsPagedResult ->
                // Only the first page replaces the cached news
                if (offset == 0) {
                    // clearNews before saveNews leaves only this page cached. With limit 20 and
                    // offset 20, items are returned without touching the cache.
                    repository.clearNews()
                    repository.saveNews(newsPagedResult)
                }
            }
            .map { newsMapper.mapList(it) }
            .compose(singleSchedulers())
    }

    private fun getNewsFromCache(): Single<List<NewsModel>> {
        return Single.fromCallable { repository.getAllNews() }
            .map { newsMapper.mapList(it) }
            .compose(singleSchedulers())
    }

    private fun getNewsById(newsId: Long): Single<NewsModel> {
        return repository.getNewsById(newsId)
            .map { newsMapper.map(it) }
            .compose(singleSchedulers())
    }

    /**
     * null becomes NoneResult, so requestNews emits the list paired with null.
     */
    fun selectNews(newsId: Long?) {
        selectedNewsSubject.onNext(
            if (newsId != null) Success(newsId) else NoneResult
        )
    }
}
