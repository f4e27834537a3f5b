/*
 * Request body of five push-setting flags, serialized through its JSON adapter.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass
import ru.lorririx.cashback.domain.CashbackPushFeature

@JsonClass(generateAdapter = true)
data class SavePushSettingsRequest(
    val bmsPush: Boolean,
    val bmsNews: Boolean,
    val bmsPersonalActions: Boolean,
    val bmsPartners: Boolean,
    val bmsOperations: Boolean
) {
    companion object {
        /**
         * Maps each feature to one flag by membership, so features absent from the set give false,
         * and an empty set gives all false. For example, {SALES, OPERATIONS} yields bmsNews and
         * bmsOperations true and the other three false.
         */
        fun createFromEnabledPushFeatures(enabledFeatures: Set<CashbackPushFeature>): SavePushSettingsRequest {
            return SavePushSettingsRequest(
                enabledFeatures.contains(CashbackPushFeature.ENABLE_NOTIFICATIONS),
                enabledFeatures.contains(CashbackPushFeature.SALES),
                enabledFeatures.contains(CashbackPushFeature.PERSONAL_SALES),
                enabledFeatures.contains(CashbackPushFeature.NEW_PARTNERS),
                enabledFeatures.contains(CashbackPushFeature.OPERATIONS)
            )
        }
    }
}
