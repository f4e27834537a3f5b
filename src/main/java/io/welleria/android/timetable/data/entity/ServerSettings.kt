/*
 * Holds server-provided feature flags and a nested set of beneficiary texts, both
 * Java-serializable and read and written as JSON by the adapters below.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ServerSettings(
        var auto_faq:Boolean? = false,
        var nfc_enabled:Boolean? = false,
        var campaign_200921:Boolean? = false,
        var g_pay:Boolean? = false,
        var s_pay:Boolean? = false,
        var sber_pay:Boolean? = false,
        var beneficiaries_enabled:Boolean? = false,
        var benefits:Benefits? = Benefits()
): Serializable{
    /**
     * Each text defaults to an empty string, and the outer class defaults benefits to a fresh
     * instance, so a settings object built without it still has non-null texts.
     */
    @JsonClass(generateAdapter = true)
    data class Benefits(
            var beneficiary_text_title:String? = "",
            var beneficiary_text:String? = "",
            var beneficiary_not_available_text_title:String? = "",
            var beneficiary_not_available_text:String? = ""
    ): Serializable
}
