/*
 * Persists app-wide settings and user state in a key-value preference store and pulls
 * server-driven flags from the API. loadSettings fetches the server settings, copies three of
 * their flags into separate boolean keys and caches the whole object as JSON. The readers then
 * answer from that cache or from those keys, with no network access. Push feature choices are
 * stored locally with a saved flag, which savePushSettings sets once the server has accepted the
 * same set. The remaining methods are getters and setters over fixed keys, using JSON encoding for
 * the filter and the stations.
 */
package app.repository

import app.error.TimetableApi
import app.share.AppSingletons
import app.share.observableSchedulers
import app.storage.PreferencesStore
import io.welleria.android.timetable.data.entity.AppPushFeature
import io.welleria.android.timetable.data.entity.SavePushSettingsRequest
import io.welleria.android.timetable.data.entity.ServerSettings
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.domain.model.ScheduleFilter

/**
 * Keeps no state of its own beyond api and appPrefs, so every read goes straight to the store and
 * reflects the latest write.
 */
class AppSettingsRepository(
    private val api: TimetableApi,
    private val appPrefs: PreferencesStore
) {

    /**
     * Emits the fetched ServerSettings as an Observable. saveFlags runs inside flatMap, so by the
     * time a subscriber receives the value, the flag keys and the JSON cache already hold it. An
     * error from getSettings passes through and leaves the stored values untouched.
     */
    fun loadSettings(): io.reactivex.Observable<ServerSettings> {
        return api.getSettings()
                .flatMap {
                    // Written before the value moves downstream, so readers such as isShowNfc see
                    // the new flags as soon as the emission arrives.
                    saveFlags(it)
                    io.reactivex.Single.just(it)
                }.toObservable()
                .compose(observableSchedulers())
    }

    private fun saveFlags(settings: ServerSettings) {
        // A null flag from the server is stored as false. A field the server omits therefore
        // switches the feature off instead of keeping the previous value.
        appPrefs.putBoolean(COMING_FROM_DB_NFC_ENABLED, settings.nfc_enabled ?: false)
        appPrefs.putBoolean(COMING_FROM_DB_AUTO_FAQ, settings.auto_faq ?: false)
        appPrefs.putBoolean(CAMPAIGN_200921, settings.campaign_200921 ?: false)
        cacheServerSettings(settings)
    }

    /**
     * Encodes the full object with the shared Moshi instance under PREF_SETTINGS_CACHE.
     * getServerSettings decodes the same key with an adapter for the same class.
     */
    private fun cacheServerSettings(settings: ServerSettings) {
        val adapter = AppSingletons.moshi.adapter(ServerSettings::class.java)
        val json = adapter.toJson(settings)
        appPrefs.putString(PREF_SETTINGS_CACHE, json)
    }

    /**
     * Decodes the cached JSON on every call, with no in-memory copy, so each isSPay or
     * isBeneficiariesEnabled check parses it again. A missing key, a JSON null or a parse failure
     * each yield a default-constructed ServerSettings, so callers never get null.
     */
    fun getServerSettings(): ServerSettings {
        val adapter = AppSingletons.moshi.adapter(ServerSettings::class.java)
        val json = appPrefs.getString(PREF_SETTINGS_CACHE)
        if (json != null) {
            try {
                val data = adapter.fromJson(json)
                if (data != null) {
                    return data
                }
            } catch (t: Throwable) {
                // A broken cache falls back to the default settings
            }

        }
        return ServerSettings()
    }

    fun getBenefits(): ServerSettings.Benefits {
        // Falls back to a default Benefits when the cache is absent or has no benefits.
        return getServerSettings().benefits ?: ServerSettings.Benefits()
    }

    /**
     * On first use the key is absent, so every AppPushFeature is stored as enabled and the method
     * calls itself, which now finds the key. Stored names that match no enum constant are dropped
     * by runCatching instead of failing. For example, {A, OLD} yields {A} if OLD is no longer a
     * constant.
     */
    fun getPushFeatures(): Set<AppPushFeature> {
        return if (appPrefs.contains(PREF_PUSH_FEATURES_ENABLED)) {
            appPrefs.getStringSet(PREF_PUSH_FEATURES_ENABLED).mapNotNull {
                kotlin.runCatching { AppPushFeature.valueOf(it) }.getOrNull()
            }.toSet<AppPushFeature>()
        } else {
            // savePushFeatures also clears the saved flag, so this first-run default is later
            // uploaded by savePushSettings.
            savePushFeatures(AppPushFeature.values().toSet())
            getPushFeatures()
        }
    }

    /**
     * Every call marks the set as not yet synced, even when it equals what the server already has.
     */
    fun savePushFeatures(currentlyEnabled: Set<AppPushFeature>) {
        appPrefs.putStringSet(
            PREF_PUSH_FEATURES_ENABLED,
            currentlyEnabled.map(AppPushFeature::name).toSet()
        )
        // savePushSettings sets this back to true only after a successful upload of this exact
        // set.
        appPrefs.putBoolean(PREF_PUSH_FEATURES_SAVED, false)
    }

    fun savePushSettings(): io.reactivex.Completable {
        // The branch is chosen when savePushSettings is called, not on subscription, so a
        // Completable built earlier keeps the choice made then.
        return if (appPrefs.getBoolean(PREF_PUSH_FEATURES_SAVED)) {
            io.reactivex.Completable.complete()
        } else {
            // Taken at call time. It is both the request body and the value compared after
            // completion.
            val enabledFeatures = getPushFeatures()
            // retry(5) resubscribes after an error up to five more times, six attempts in all. The
            // error from the last attempt reaches the subscriber and the flag stays false. The
            // upload runs on the io scheduler.
            api.savePushSettings(SavePushSettingsRequest.createFromEnabledFeatures(enabledFeatures))
                .retry(5)
                .doOnComplete {
                    // If savePushFeatures ran while the request was in flight, the stored set no
                    // longer equals the snapshot. The flag then stays false, so the next call
                    // uploads the newer set instead of marking stale data as saved.
                    if (getPushFeatures() == enabledFeatures) {
                        appPrefs.putBoolean(PREF_PUSH_FEATURES_SAVED, true)
                    }
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        }
    }

    fun setAppRatingSent(sent: Boolean, sendDate: Long) {
        appPrefs.putBoolean(PREF_APP_RATING_WAS_SEND, sent)
        appPrefs.putLong(PREF_APP_RATING_SEND_DATE, sendDate)
    }

    /**
     * Returns false and 0 when nothing has been recorded.
     */
    fun getAppRatingSent(): Pair<Boolean, Long> {
        val sent = appPrefs.getBoolean(PREF_APP_RATING_WAS_SEND, false)
        val date = appPrefs.getLong(PREF_APP_RATING_SEND_DATE, 0)
        return Pair(sent, date)
    }

    /**
     * 0 when no show date has been stored.
     */
    fun getAppRatingLastShowDate(): Long {
        return appPrefs.getLong(APP_RATING_LAST_SHOW_DATE, 0)
    }

    fun setLastRatingShowDate(time: Long) {
        appPrefs.putLong(APP_RATING_LAST_SHOW_DATE, time)
    }

    /**
     * Like the other payment checks below, reads the cached server settings and treats a missing
     * field as false.
     */
    fun isBeneficiariesEnabled(): Boolean {
        return getServerSettings().beneficiaries_enabled ?: false
    }

    fun isSPay(): Boolean {
        return getServerSettings().s_pay ?: false
    }

    fun isSberPay(): Boolean {
        return getServerSettings().sber_pay ?: false
    }

    /**
     * Returns null when no filter is stored, when the JSON cannot be parsed, or when it decodes to
     * null. Callers must treat all three cases as having no last filter.
     */
    fun getLastFilter(): ScheduleFilter? {
        val adapter = AppSingletons.moshi.adapter(ScheduleFilter::class.java)
        val json = appPrefs.getString(PREF_LAST_BY_TICKET_SCHEDULE_FILTER)
        return if (json != null) {
            try {
                adapter.fromJson(json)
            } catch (t: Throwable) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Stores the whole filter as JSON under one key, which getLastFilter reads back with the same
     * adapter.
     */
    fun saveLastFilter(scheduleFilter: ScheduleFilter) {
        val adapter = AppSingletons.moshi.adapter(ScheduleFilter::class.java)
        val json = adapter.toJson(scheduleFilter)
        appPrefs.putString(PREF_LAST_BY_TICKET_SCHEDULE_FILTER, json)
    }

    fun resetLastFilter() {
        // Stores a fresh filter with no stations, the current date from org.threeten.bp.LocalDate.now(), passenger
        // trains and a one-way trip.
        saveLastFilter(
            ScheduleFilter(
                null,
                null,
                date = org.threeten.bp.LocalDate.now(),
                currentTrainCategory = TrainCategoryType.PASSENGER,
                tripType = TripType.ONE_WAY
            )
        )
    }

    /**
     * Same null rules as getLastFilter: an absent key, unparsable JSON or a decoded null all give
     * null.
     */
    fun getLastDepStation(): LocalStation? {
        val adapter = AppSingletons.moshi.adapter(LocalStation::class.java)
        val json = appPrefs.getString(PREF_LAST_DEP_STATION)
        return if (json != null) {
            try {
                adapter.fromJson(json)
            } catch (t: Throwable) {
                null
            }
        } else {
            null
        }
    }

    fun saveLastDepStation(station: LocalStation?) {
        val adapter = AppSingletons.moshi.adapter(LocalStation::class.java)
        val json = adapter.toJson(station)
        appPrefs.putString(PREF_LAST_DEP_STATION, json)
    }

    fun getLastDestStation(): LocalStation? {
        val adapter = AppSingletons.moshi.adapter(LocalStation::class.java)
        val json = appPrefs.getString(PREF_LAST_DEST_STATION)
        return if (json != null) {
            try {
                adapter.fromJson(json)
            } catch (t: Throwable) {
                null
            }
        } else {
            null
        }
    }

    fun saveLastDestStation(station: LocalStation?) {
        val adapter = AppSingletons.moshi.adapter(LocalStation::class.java)
        val json = adapter.toJson(station)
        appPrefs.putString(PREF_LAST_DEST_STATION, json)
    }

    /**
     * Writes null through both save methods instead of removing the keys.
     */
    fun clearLastStations() {
        saveLastDepStation(null)
        saveLastDestStation(null)
    }

    fun setAgreementsAccepted(accepted: Boolean) {
        appPrefs.putBoolean(PREF_AGREEMENTS_ACCEPTED, accepted)
    }

    fun isAgreementsAccepted(): Boolean {
        return appPrefs.getBoolean(PREF_AGREEMENTS_ACCEPTED)
    }

    fun setTutorialShown(shown: Boolean) {
        appPrefs.putBoolean(PREF_TUTORIAL_SHOWED, shown)
    }

    fun isTutorialShown(): Boolean {
        return appPrefs.getBoolean(PREF_TUTORIAL_SHOWED)
    }

    fun setTutorialExpressCarTypesShown(shown: Boolean) {
        appPrefs.putBoolean(PREF_TUTORIAL_EXPRESS_CAR_TYPES_SHOWED, shown)
    }

    fun isTutorialExpressCarTypesShown(): Boolean {
        return appPrefs.getBoolean(PREF_TUTORIAL_EXPRESS_CAR_TYPES_SHOWED)
    }

    fun setTutorialExpressPlacesShown(shown: Boolean) {
        appPrefs.putBoolean(PREF_TUTORIAL_EXPRESS_PLACES_SHOWED, shown)
    }

    fun isTutorialExpressPlacesShown(): Boolean {
        return appPrefs.getBoolean(PREF_TUTORIAL_EXPRESS_PLACES_SHOWED)
    }

    fun setTutorialTicketsShown(shown: Boolean) {
        appPrefs.putBoolean(PREF_TUTORIAL_TICKETS_SHOWED, shown)
    }

    fun isTutorialTicketsShown(): Boolean {
        return appPrefs.getBoolean(PREF_TUTORIAL_TICKETS_SHOWED)
    }

    fun setLatenessTutorialShown(shown: Boolean) {
        appPrefs.putBoolean(PREF_TUTORIAL_LATENESS_SHOWED, shown)
    }

    /**
     * Reads the flag copied by saveFlags, not the JSON cache, so it is false until a loadSettings
     * succeeds.
     */
    fun isShowChatBot(): Boolean {
        return appPrefs.getBoolean(COMING_FROM_DB_AUTO_FAQ, false)
    }

    fun isCampaign200921(): Boolean {
        return appPrefs.getBoolean(CAMPAIGN_200921, false)
    }

    fun isShowNfc(): Boolean {
        return appPrefs.getBoolean(COMING_FROM_DB_NFC_ENABLED, false)
    }

    fun isRegistered(): Boolean {
        return appPrefs.getBoolean(PREF_REGISTERED)
    }

    fun setRegistered(registered: Boolean) {
        appPrefs.putBoolean(PREF_REGISTERED, registered)
    }

    fun setShowAppRating(show: Boolean) {
        appPrefs.putBoolean(SHOW_APP_RATING, show)
    }

    fun isShowAppRating(): Boolean {
        return appPrefs.getBoolean(SHOW_APP_RATING, false)
    }

    /**
     * Defaults to true, so it reports a first start until setFirstStartVersion(false) is stored.
     */
    fun isFirstStartVersion741(): Boolean {
        return appPrefs.getBoolean(PREF_FIRST_START_VERSION_741, true)
    }

    fun setFirstStartVersion(firstStart: Boolean) {
        appPrefs.putBoolean(PREF_FIRST_START_VERSION_741, firstStart)
    }

    fun isGPay(): Boolean {
        return getServerSettings().g_pay ?: false
    }

    fun isRegisteredToBonusProgram(): Boolean {
        return appPrefs.getBoolean(PREF_REGISTERED_TO_BONUS_PROGRAM, false)
    }

    fun setRegisteredToBonusProgram(registered: Boolean) {
        appPrefs.putBoolean(PREF_REGISTERED_TO_BONUS_PROGRAM, registered)
    }

    fun setStartPoint(drawerItemName: String) {
        appPrefs.putString(START_POINT, drawerItemName)
    }

    fun getStartPoint(): String? {
        return appPrefs.getString(START_POINT)
    }

    fun setUpdateRequestLastDate(date: Long) {
        appPrefs.putLong(UPDATE_REQUEST_LAST_SHOW_DATE, date)
    }

    /**
     * 0 when no date has been stored.
     */
    fun getUpdateRequestLastDate(): Long {
        return appPrefs.getLong(UPDATE_REQUEST_LAST_SHOW_DATE, 0)
    }

    /**
     * Writes to any key the caller names, in the same store as the constants below. For example,
     * passing COMING_FROM_DB_AUTO_FAQ to setBoolean changes what isShowChatBot returns until the
     * next loadSettings overwrites it.
     */
    fun setString(key: String, value: String) {
        appPrefs.putString(key, value)
    }

    fun setInt(key: String, value: Int) {
        appPrefs.putInt(key, value)
    }

    fun setBoolean(key: String, value: Boolean) {
        appPrefs.putBoolean(key, value)
    }

    /**
     * These key strings are persisted on the device, so renaming one loses the value stored under
     * the old name. The first four are public, so callers can address them through setBoolean or
     * setString.
     */
    companion object {
        const val COMING_FROM_DB_AUTO_FAQ = "show_chat_bot"
        const val CAMPAIGN_200921 = "campaign_200921"
        const val COMING_FROM_DB_NFC_ENABLED = "show_nfc"
        const val START_POINT = "start_point"
        // Предпочтения пользователя
        private const val PREF_AGREEMENTS_ACCEPTED = "agreements_accepted"
        private const val PREF_SETTINGS_CACHE = "server_settings"
        private const val PREF_PUSH_FEATURES_ENABLED = "push_features_enabled"
        private const val PREF_PUSH_FEATURES_SAVED = "push_features_saved"

        private const val PREF_APP_RATING_WAS_SEND = "app_rating_was_send"
        private const val PREF_APP_RATING_SEND_DATE = "app_rating_was_send_date"

        private const val APP_RATING_LAST_SHOW_DATE = "app_rating_last_show_date"

        // Последние выбранные пользователем значения
        private const val PREF_LAST_DEP_STATION = "last_dep_station"
        private const val PREF_LAST_DEST_STATION = "last_dest_station"
        private const val PREF_LAST_BY_TICKET_SCHEDULE_FILTER = "last_by_ticket_schedule_filter"
        private const val PREF_REGISTERED = "registered"
        private const val PREF_REGISTERED_TO_BONUS_PROGRAM = "registered_to_bonus_program"

        // App flags
        private const val PREF_TUTORIAL_SHOWED = "tutorial_showed"
        private const val PREF_TUTORIAL_EXPRESS_CAR_TYPES_SHOWED = "tutorial_express_car_types_showed"
        private const val PREF_TUTORIAL_EXPRESS_PLACES_SHOWED = "tutorial_express_places_showed"
        private const val PREF_TUTORIAL_TICKETS_SHOWED = "tutorial_tickets_showed"
        private const val PREF_TUTORIAL_LATENESS_SHOWED = "lateness_tutorial_showed"
        private const val UPDATE_REQUEST_LAST_SHOW_DATE = "update_request_last_date"
        private const val SHOW_APP_RATING = "show_app_rating"
        private const val PREF_FIRST_START_VERSION_741 = "first_start_version_741"
    }
}
