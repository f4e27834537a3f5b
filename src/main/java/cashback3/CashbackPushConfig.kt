/*
 * Supplies title, message and link-text strings and a listener notified when a CashbackPushFeature
 * changes to a boolean.
 */
package cashback3

import ru.lorririx.cashback.domain.CashbackPushFeature

interface CashbackPushConfig {
    fun getTitle(): String
    fun getMessage(): String
    fun getLinkText(): String
    fun getFeatureListener(): FeatureListener

    interface FeatureListener {
        fun onFeatureChanged(feature: CashbackPushFeature, changedValue: Boolean)
    }
}
