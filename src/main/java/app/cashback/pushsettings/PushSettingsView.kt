/*
 * AddToEndSingleStrategy keeps only the latest showPushFeatures call in the view state, so a
 * reattached view receives just the newest feature set.
 */
package app.cashback.pushsettings

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.lorririx.cashback.domain.CashbackPushFeature

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PushSettingsView : MvpView {
    /**
     * Shows which push features are enabled.
     */
    fun showPushFeatures(pushFeaturesEnabled: Set<CashbackPushFeature>)
}
