/*
 * Holds one news entry with its source type, optional date, text and URL, and hashtags, which
 * default to an empty list; the JsonClass annotation asks Moshi to create an adapter for it.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass

import io.welleria.android.timetable.data.source.local.constants.NewsType

import java.io.Serializable

import org.threeten.bp.LocalDateTime as LocalDateTime

@JsonClass(generateAdapter = true)
data class NewsModel(
    val id: Long,
    val createdAt: String,
    val date: LocalDateTime?,
    val title: String?,
    val text: String?,
    val source: NewsType,
    val url: String?,
    val hashtags: List<String> = listOf(),
) : Serializable
