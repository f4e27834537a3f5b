package app.mapper

import io.welleria.android.timetable.data.entity.NewsEntity
import io.welleria.android.timetable.data.source.local.constants.NewsType
import io.welleria.android.timetable.domain.model.NewsModel

class NewsMapper : EntityMapper<NewsEntity, NewsModel>() {
    override fun map(entity: NewsEntity): NewsModel {
        return with(entity) {
            // The raw source string is converted through NewsType.fromTypeName; every other field is
            // copied unchanged by name.
            NewsModel(
                id = id,
                createdAt = createdAt,
                date = date,
                hashtags = hashtags,
                source = NewsType.fromTypeName(source),
                text = text,
                title = title,
                url = url
            )
        }
    }
}
