/*
 * Keeps push feature choices, a registration flag and an email in SharedPrefs, and syncs the
 * feature set to CashBackService. savePushFeatures stores the set and marks it unsent.
 * savePushSettings sends it only while it is unsent, retrying on error, and marks it sent only if
 * the stored set did not change during the request.
 */
package cashback

import cashback2.CashBackService
import app.prefs.SharedPrefs
import io.reactivex.schedulers.Schedulers
import ru.lorririx.cashback.domain.CashbackPushFeature
import ru.lorririx.cashback.source.db.SavePushSettingsRequest
import io.reactivex.Completable

class PushSettingsRepository(
    private val appPrefs: SharedPrefs,
    private val api: CashBackService
) {

    companion object {
        private const val EMAIL_PREFERENCE = "email_pref"
        private const val REGISTERED_TO_CASHBACK_PROGRAM_PREFERENCE = "registered_to_bonus_program"
        private const val PUSH_FEATURES_PREFERENCE = "push_features"
        private const val PUSH_FEATURES_SENT_PREFERENCE = "push_features_sent"
    }

    /**
     * Stored names that no longer match a CashbackPushFeature constant are dropped, so the result
     * holds only known features.
     */
    fun getPushFeatures(): MutableSet<CashbackPushFeature> {
        return if (this.appPrefs.contains(PUSH_FEATURES_PREFERENCE)) {
            this.appPrefs.getStringSet(PUSH_FEATURES_PREFERENCE)
                .map { runCatching { CashbackPushFeature.valueOf(it) }.getOrNull() }
                .filterNotNull().toMutableSet()
        } else {
            // First access: enable every feature, then read them back
            savePushFeatures(CashbackPushFeature.values().toMutableSet())
            // Once savePushFeatures has written the key, this recursive call takes the first
            // branch.
            getPushFeatures()
        }
    }

    fun isRegisteredToBonusProgram(): Boolean {
        return this.appPrefs.getBoolean(REGISTERED_TO_CASHBACK_PROGRAM_PREFERENCE, false)
    }

    fun setEmail(email: String?) {
        this.appPrefs.putString(EMAIL_PREFERENCE, email)
    }

    fun getEmail(): String? {
        return this.appPrefs.getString(EMAIL_PREFERENCE)
    }

    fun setRegisteredToBonusProgram(isRegistered: Boolean) {
        this.appPrefs.putBoolean(REGISTERED_TO_CASHBACK_PROGRAM_PREFERENCE, isRegistered)
    }

    fun savePushFeatures(currentlyEnabled: Set<CashbackPushFeature>) {
        this.appPrefs.putStringSet(
            PUSH_FEATURES_PREFERENCE,
            currentlyEnabled.map { feature -> feature.name }.toMutableSet()
        )
        // Any save resets the sent flag, so the next savePushSettings call sends again.
        this.appPrefs.putBoolean(PUSH_FEATURES_SENT_PREFERENCE, false)
    }

    fun savePushSettings(): Completable {
        return if (this.appPrefs.getBoolean(PUSH_FEATURES_SENT_PREFERENCE)) {
            Completable.complete()
        } else {
            val sentFeatures = this.getPushFeatures()
            this.api.savePushSettings(SavePushSettingsRequest.createFromEnabledPushFeatures(sentFeatures))
                .retry(5L).doOnComplete {
                    // If the features changed while the request ran, the flag stays false so the
                    // newer set is sent next time. For example, if two features are sent and one
                    // is then turned off mid-request, the set stays unsent.
                    if (this.getPushFeatures() == sentFeatures) {
                        this.appPrefs.putBoolean(PUSH_FEATURES_SENT_PREFERENCE, true)
                    }
                }.subscribeOn(Schedulers.io())
        }
    }
}
