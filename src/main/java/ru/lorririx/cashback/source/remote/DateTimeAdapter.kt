/*
 * Moshi maps LocalDateTime to and from JSON strings through util's parseDateTime and
 * formatDateTime; reading requires a non-null string value.
 */
package ru.lorririx.cashback.source.remote

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.threeten.bp.LocalDateTime

import util.formatDateTime
import util.parseDateTime

class DateTimeAdapter {
	@FromJson
	fun fromJson(date: String): LocalDateTime {
		return parseDateTime(date)
	}

	@ToJson
	fun toJson(dateTime: LocalDateTime?): String? {
		return formatDateTime(dateTime)
	}
}
