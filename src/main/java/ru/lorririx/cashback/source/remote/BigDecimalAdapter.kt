/*
 * Moshi converts BigDecimal through JSON doubles in both directions and passes nulls through, so
 * values are limited to double precision.
 */
package ru.lorririx.cashback.source.remote

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

class BigDecimalAdapter {
	@FromJson
	fun fromJson(value: Double?): BigDecimal? {
		return value?.let { BigDecimal.valueOf(value) }
	}

	@ToJson
	fun toJson(bigDecimal: BigDecimal?): Double? {
		return bigDecimal?.toDouble()
	}
}
