/*
 * Wraps one ServiceAutoReturnRequest holding ids, a document number and a return target; every
 * property has a default, so both classes build without arguments.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)data class AutoReturnRequest(    var serviceAutoReturnRequest: ServiceAutoReturnRequest = ServiceAutoReturnRequest(),) {    @JsonClass(generateAdapter = true)    data class ServiceAutoReturnRequest(        var orderItemBlankIds: List<Int> = emptyList(),        var checkDocumentNumber: String = "",        var orderItemId: Int = 0,        var returnTarget: String = "",    )}
