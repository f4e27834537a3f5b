/*
 * Turns a push-message payload into the screens to open and the ids those screens need. The type
 * field, compared case-insensitively, selects the Moshi adapter used to read the JSON in info.
 * Unknown types and openinfo give the shared pair of nulls, and so does a JsonEncodingException.
 */
package app.share

import com.squareup.moshi.JsonEncodingException
import io.welleria.android.timetable.data.entity.OpenDeep
import io.welleria.android.timetable.data.entity.OpenRoot
import io.welleria.android.timetable.data.entity.ScreenDestination
import io.welleria.android.timetable.domain.model.FCMModel
import java.util.Locale

fun FCMModel.toDestinationsAndIds(): Pair<List<ScreenDestination>?, List<Any>?> {
    try {
        when (this.type.lowercase(Locale.ROOT)) {
            "opendeep" -> AppSingletons.moshi.adapter(OpenDeep::class.java)
                .fromJson(this.info)
                .let {
                    // newsId is preferred over id; if both are missing, the ids are null rather
                    // than an empty list.
                    val domainIds = (it?.newsId ?: it?.id)?.let { newsId ->
                        listOf(newsId.toLong())
                    }
                    val destinations = mutableListOf<ScreenDestination>().apply {
                        it?.pages?.forEach {
                            // Page names with no matching ScreenDestination are dropped, so the
                            // list may be empty.
                            ScreenDestination.findByName(it)?.let {
                                add(it)
                            }
                        }
                    }

                    return destinations to domainIds
                }
            "openinfo" -> return AppSingletons.emptyPair
            "openroot" -> AppSingletons.moshi.adapter(OpenRoot::class.java)
                .fromJson(this.info)
                .let {
                    val domainIds: List<Any> = when {
                        // A newsId other than null or 0 wins over stations. Both stations give
                        // [from, to], and fromStation alone gives [from]; for example, newsId 0
                        // with stations A and B gives [A, B].
                        it?.newsId != null && (it.newsId == null || it.newsId != 0L) -> listOf(it.newsId)
                        it?.fromStation != null && it.toStation != null -> listOf(
                            it.fromStation,
                            it.toStation
                        )
                        it?.fromStation != null -> listOf(it.fromStation)
                        else -> emptyList()
                    }
                    val pages = when {
                        // A single page takes precedence over the pages list.
                        it?.page != null -> listOf(it.page)
                        it?.pages != null && it.pages.isNotEmpty() -> it.pages
                        else -> emptyList()
                    }

                    val destinations = mutableListOf<ScreenDestination>().apply {
                        pages.forEach {
                            val dist = ScreenDestination.findByName(it)
                            dist?.let { add(it) }
                        }
                    }

                    return destinations to domainIds
                }
            else -> AppSingletons.emptyPair
        }
    } catch (e: JsonEncodingException) {
        // malformed payload falls back to the empty result
    }
    return AppSingletons.emptyPair
}
