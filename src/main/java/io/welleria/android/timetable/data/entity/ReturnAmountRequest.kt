/*
 * Request body for a return-amount call, which wraps its fields in a nested object under
 * "serviceReturnAmountRequest".
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so the generated adapter can still build an instance when JSON
 * keys are missing.
 */
@JsonClass(generateAdapter = true)
data class ReturnAmountRequest (

	@Json(name = "serviceReturnAmountRequest")
	var serviceReturnAmountRequest: ServiceReturnAmountRequest = ServiceReturnAmountRequest()

) {
	@JsonClass(generateAdapter = true)
	data class ServiceReturnAmountRequest(

		@Json(name = "orderItemBlankIds")
		var orderItemBlankIds: List<Int> = emptyList(),

		@Json(name = "checkDocumentNumber")
		var checkDocumentNumber: String = "",

		@Json(name = "orderItemId")
		var orderItemId: Int = 0,

		@Json(name = "returnTarget")
		var returnTarget: String = ""
	)
}
