/*
 * Exposes app settings from the repository as properties: flags, server settings, the start screen
 * and the enabled push features. pushFeaturesText turns the feature set into display text from
 * string resources. The enable and disable methods copy the current set, change it, save it and
 * return it, with ENABLE_PUSH acting as a switch for all features. Several properties and methods
 * read the same repository flags under different names.
 */
package app.checkout

import android.content.Context
import app.cashback.CashbackManager
import app.repository.AppSettingsRepository
import app.timetable.main.DrawerItem
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.AppPushFeature
import io.welleria.android.timetable.data.entity.ServerSettings
import io.reactivex.Completable
import io.reactivex.Observable

class SettingsInteractor(
    private val repository: AppSettingsRepository,
    private val cashBackProvider: CashbackManager,
    private val appContext: Context
) {

    val benefits: ServerSettings.Benefits
        get() = repository.getBenefits()

    val pushFeatures: Set<AppPushFeature>
        get() = repository.getPushFeatures()

    /**
     * Three cases apply: no feature gives the disabled-all text, and a set as large as
     * AppPushFeature.values() gives the enabled-all text. Otherwise each feature that has a short
     * name becomes one line, so the !! never sees null. For example, two features of which one
     * lacks a short name give a single line.
     */
    val pushFeaturesText: String
        get() {
            val enabledFeatures = pushFeatures
            return when {
                enabledFeatures.isEmpty() ->
                    appContext.getString(R.string.settings_push_features_disabled_all)
                enabledFeatures.size == AppPushFeature.values().size ->
                    appContext.getString(R.string.settings_push_features_enabled_all)
                else -> enabledFeatures.mapNotNull { if (it.featureShortName != null) it else null }
                        .joinToString(separator = "\n") { appContext.getString(it.featureShortName!!) }
            }
        }

    val serverSettings: ServerSettings
        get() = repository.getServerSettings()

    /**
     * Each property from here to isOfflineModeEnabled returns a repository flag whose name differs
     * from the property's name.
     */
    val isPushSyncEnabled: Boolean
        get() = repository.isCampaign200921()

    val isAnalyticsEnabled: Boolean
        get() = repository.isBeneficiariesEnabled()

    val isCashBackVisible: Boolean
        get() = repository.isFirstStartVersion741()

    val isPromoEnabled: Boolean
        get() = repository.isGPay()

    val isTicketHintShown: Boolean
        get() = repository.isSPay()

    val isBannerVisible: Boolean
        get() = repository.isSberPay()

    val isOfflineModeEnabled: Boolean
        get() = repository.isShowNfc()

    // The names the payment and ticket presenters call
    fun isShowNFC(): Boolean = repository.isShowNfc()

    fun isGooglePayEnabled(): Boolean = repository.isGPay()

    fun isSamsungPayEnabled(): Boolean = repository.isSPay()

    fun isSberPayEnabled(): Boolean = repository.isSberPay()

    fun getPaymentConfig(): Boolean = repository.isBeneficiariesEnabled()

    /**
     * The stored value is the name written by saveDrawerItem; when fromValue finds no match,
     * SCHEDULE is used.
     */
    val defaultScreen: DrawerItem
        get() {
            val value = repository.getStartPoint()
            return DrawerItem.fromValue(value) ?: DrawerItem.SCHEDULE
        }

    fun observeServerSettings(): Observable<ServerSettings> = repository.loadSettings()

    /**
     * The Completable is the one returned by the repository's savePushSettings.
     */
    fun observeSettingsReset(): Completable {
        return repository.savePushSettings()
    }

    /**
     * Disabling ENABLE_PUSH clears every feature and applies the cashback manager's default
     * settings, while any other feature is removed on its own. Removing a feature that is already
     * absent changes nothing, but the set is still saved.
     */
    fun disablePushFeature(pushFeature: AppPushFeature): Set<AppPushFeature> {
        val enabledFeatures = pushFeatures.toMutableSet()
        if (pushFeature == AppPushFeature.ENABLE_PUSH) {
            enabledFeatures.clear()
            cashBackProvider.applyDefaultSettings()
        } else {
            enabledFeatures.remove(pushFeature)
        }
        repository.savePushFeatures(enabledFeatures)
        return enabledFeatures
    }

    /**
     * Enabling ENABLE_PUSH adds every AppPushFeature value. Adding a feature that is already
     * enabled leaves the set unchanged.
     */
    fun enablePushFeature(pushFeature: AppPushFeature): Set<AppPushFeature> {
        val enabledFeatures = pushFeatures.toMutableSet()
        if (pushFeature == AppPushFeature.ENABLE_PUSH) {
            enabledFeatures.addAll(AppPushFeature.values())
        } else {
            enabledFeatures.add(pushFeature)
        }
        repository.savePushFeatures(enabledFeatures)
        return enabledFeatures
    }

    fun saveDrawerItem(drawerItem: DrawerItem) {
        repository.setStartPoint(drawerItem.name)
    }

    /**
     * Only the last stations are cleared here, and the schedule filter is kept.
     */
    fun resetSettings() {
        repository.clearLastStations()
    }

    /**
     * After this reset, BuyTicketInteractor.scheduleFilter reads whatever filter the reset leaves
     * stored.
     */
    fun clearSettings() {
        repository.resetLastFilter()
    }

}
