/*
 * Mutable passenger record of name, birthday, document and citizenship fields, mapped to JSON by a
 * Moshi-generated adapter; properties start as null, zero or false.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PassengerEntity {

    var firstName: String? = null
    var midName: String? = null
    var lastName: String? = null

    var birthday: String? = null
    var sex: Int = 0
    var isChildType: Boolean = false

    var snils: String? = null

    var id: Long = 0
    var docType: String? = null
    var docValue: String? = null
    var documentValidTill: String? = null
    var citizenshipCode: String? = null

}
