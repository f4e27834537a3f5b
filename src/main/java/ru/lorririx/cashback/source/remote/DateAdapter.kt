/*
 * Moshi maps LocalDate to and from JSON strings using the shared util parse and format helpers;
 * reading expects a non-null string.
 */
package ru.lorririx.cashback.source.remote

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.threeten.bp.LocalDate

import util.formatLocalDate
import util.parseLocalDate

class DateAdapter {
	@FromJson
	fun fromJson(date: String): LocalDate {
		return parseLocalDate(date)
	}

	@ToJson
	fun toJson(dateTime: LocalDate?): String? {
		return formatLocalDate(dateTime)
	}
}
