/*
 * Moxy view for the push settings screen, which receives only the set of push features that are
 * enabled.
 */
package app.pushsettings

import app.ui.base.BaseMvpView
import io.welleria.android.timetable.data.entity.AppPushFeature
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PushSettingsView : BaseMvpView {
    fun showEnabledFeatures(pushFeaturesEnabled: Set<AppPushFeature>)
}
