/*
 * Reads the stored set of enabled cashback push features, edits it, and reports each change to a
 * listener. Each toggle method copies the current set from the repository, changes the copy, saves
 * it and only then notifies the listener from the config, so the listener runs after the save. The
 * returned set is that saved copy. ENABLE_NOTIFICATIONS acts as a master switch that empties or
 * fills the whole set.
 */
package app.cashback2

import cashback.PushSettingsRepository
import cashback3.CashbackPushConfig
import ru.lorririx.cashback.domain.CashbackPushFeature
import io.reactivex.Completable

class CashbackPushSettingsInteractor internal constructor(
        private val repository: PushSettingsRepository,
        private val cashbackDependencies: CashbackPushConfig
) {

    fun observePushSettings(): Completable {
        return repository.savePushSettings()
    }

    /**
     * Read from the repository on each access rather than cached, so every toggle starts from the
     * latest saved set.
     */
    val pushFeatures: Set<CashbackPushFeature>

        get() = repository.getPushFeatures()

    fun disablePushFeature(pushFeature: CashbackPushFeature): Set<CashbackPushFeature> {
        val newPushFeatures = pushFeatures.toMutableSet()
        // ENABLE_NOTIFICATIONS switches off every feature at once
        if (pushFeature == CashbackPushFeature.ENABLE_NOTIFICATIONS) {
            // Clearing also drops ENABLE_NOTIFICATIONS itself, so {A, ENABLE_NOTIFICATIONS}
            // becomes {}.
            newPushFeatures.clear()
        } else {
            newPushFeatures.remove(pushFeature)
        }
        repository.savePushFeatures(newPushFeatures)

        // The listener gets only the requested feature, so turning off the master switch gives one
        // call with ENABLE_NOTIFICATIONS, not one per removed feature.
        cashbackDependencies.getFeatureListener().onFeatureChanged(pushFeature, false)
        return newPushFeatures
    }

    fun enablePushFeature(pushFeature: CashbackPushFeature): Set<CashbackPushFeature> {
        val newPushFeatures = pushFeatures.toMutableSet()
        // ENABLE_NOTIFICATIONS switches on every feature at once
        if (pushFeature == CashbackPushFeature.ENABLE_NOTIFICATIONS) {
            // values() includes ENABLE_NOTIFICATIONS, so the set then holds every constant, and
            // the set keeps features that were already on from being duplicated.
            newPushFeatures.addAll(CashbackPushFeature.values())
        } else {
            newPushFeatures.add(pushFeature)
        }
        repository.savePushFeatures(newPushFeatures)

        cashbackDependencies.getFeatureListener().onFeatureChanged(pushFeature, true)
        return newPushFeatures
    }
}
