/*
 * Shows one switch per push feature and sends each toggle to PushSettingsPresenter, which answers
 * with the full set of enabled features to redraw. featureBySwitchId is the only link between
 * layout ids and AppPushFeature values. It is used both to attach listeners and to map a toggled
 * switch back to its feature.
 */
package io.welleria.android.timetable.presentation.settings.push

import androidx.appcompat.widget.Toolbar
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.AppPushFeature
import moxy.presenter.InjectPresenter
import app.pushsettings.PushSettingsView
import ru.lorririx.core.widget.SettingsArrowItemView
import ru.lorririx.core.widget.SettingsSwitchItemView
import app.ui.base.BaseFragment

class PushSettingsFragment : BaseFragment(), PushSettingsView {
    companion object {
        fun create() = PushSettingsFragment()
    }

    @InjectPresenter
    lateinit var presenter: PushSettingsPresenter

    private val featureBySwitchId = mapOf(
        R.id.all_notifications_switch to AppPushFeature.ENABLE_PUSH,
        R.id.cppk_news_switch to AppPushFeature.CPPK_NEWS,
        R.id.app_features_switch to AppPushFeature.APP_FEATURES,
        R.id.late_trains_switch to AppPushFeature.LATE_TRAINS
    )

    /**
     * Redraws all four switches from the given set. A switch is checked when its feature is in the
     * set, and every switch except ENABLE_PUSH is disabled unless ENABLE_PUSH is in the set. With
     * only LATE_TRAINS enabled, that switch stays checked but greyed out, while the master switch
     * is unchecked yet clickable. The non-null assertion throws if the view or any of the switches
     * is missing.
     */
    override fun showEnabledFeatures(pushFeaturesEnabled: Set<AppPushFeature>) {
        featureBySwitchId.forEach { entry ->
            view?.findViewById<SettingsSwitchItemView>(entry.key)!!
                .also {
                    it.setChecked(entry.value in pushFeaturesEnabled)
                    it.isEnabled = entry.value == AppPushFeature.ENABLE_PUSH ||
                        AppPushFeature.ENABLE_PUSH in pushFeaturesEnabled
                }
        }
    }

    private val switchListener = { view: SettingsSwitchItemView, isChecked: Boolean ->
        presenter.setFeatureEnabled(featureBySwitchId[view.id]!!, isChecked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings_push
    }

    override fun setupViews() {
        setGrayToolbar(
            requireView().findViewById<Toolbar>(ViewIds.SETTINGS_TOOLBAR),
            title = getString(R.string.push_settings_title)
        )
        featureBySwitchId.forEach { entry ->
            view?.findViewById<SettingsSwitchItemView>(entry.key)?.setOnCheckedChangeListener(
                switchListener
            )
        }
        // Only the click is forwarded; the presenter chooses the target screen.
        requireView().findViewById<SettingsArrowItemView>(ViewIds.SETTINGS_PUSH_DETAILS)
            .setOnClickListener { presenter.onDetailsClick() }
    }
}
