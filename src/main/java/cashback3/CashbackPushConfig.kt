package cashback3

import ru.lorririx.cashback.domain.CashbackPushFeature

interface CashbackPushConfig {
    val title: String
    val message: String
    val linkText: String
    val featureListener: FeatureListener

    /**
     * Receives each changed feature together with its new Boolean value.
     */
    interface FeatureListener {
        fun onFeatureChanged(feature: CashbackPushFeature, changedValue: Boolean)
    }
}
