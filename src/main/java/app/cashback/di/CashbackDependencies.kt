/*
 * Supplies the cashback push configuration from device info and settings. Its title, message and
 * link text are read straight from the device info fields. Its feature listener reacts only when
 * notifications are switched on: it adds the push feature to the saved push features, stores the
 * set and then saves the push settings.
 */
package app.cashback.di

import cashback3.CashbackPushConfig
import app.repository.AppSettingsRepository
import io.welleria.android.timetable.data.entity.AppPushFeature
import io.welleria.android.timetable.data.entity.DeviceInfo
import ru.lorririx.cashback.domain.CashbackPushFeature

class CashbackDependencies(
    private val settingsRepository: AppSettingsRepository,
    private val deviceInfo: DeviceInfo
    ) : CashbackPushConfig {

    override fun getTitle(): String {
        return deviceInfo.deviceInfo
    }

    override fun getMessage(): String {
        return deviceInfo.userAgent
    }

    override fun getLinkText(): String {
        return deviceInfo.deviceId
    }

    override fun getFeatureListener(): CashbackPushConfig.FeatureListener {
        return object : CashbackPushConfig.FeatureListener {
            override fun onFeatureChanged(feature: CashbackPushFeature, enabled: Boolean) {
                if (feature === CashbackPushFeature.ENABLE_NOTIFICATIONS && enabled) {
                    // The set is copied into a mutable one so the feature can be added before it
                    // is saved.
                    val pushFeatures = settingsRepository.getPushFeatures().toMutableSet()
                    // If the feature is already present, the method returns early, so nothing is
                    // written or sent again.
                    if (pushFeatures.contains(AppPushFeature.ENABLE_PUSH)) return
                    pushFeatures.add(AppPushFeature.ENABLE_PUSH)
                    settingsRepository.savePushFeatures(pushFeatures)
                    // subscribe() starts the save; without it the returned stream would do
                    // nothing.
                    settingsRepository.savePushSettings().subscribe()
                }
            }
        }
    }
}
