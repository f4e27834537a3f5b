/*
 * Moves settings and data from an older storage layout into the current repositories. run() treats
 * the legacy "virtualcheckout.db" file as the signal: if it exists, the database is deleted, a
 * stations dictionary reload is started without waiting, values are copied from the "AppPrefs",
 * "BuyTicket" and "SharedPrefs" preference files, and those files plus "ScheduleFilter" are
 * deleted. The bonus step runs on every call but does its work only once, guarded by a flag in
 * "AppPreferences". Deleting the database early is what stops the legacy branch from running again
 * on later calls.
 */
package app.checkout

import io.welleria.android.timetable.data.source.local.constants.DocType
import android.annotation.SuppressLint
import android.content.Context
import app.model2.PersonalData
import app.repository.AppSettingsRepository
import app.repository.PersonalDataStore
import app.share.completableSchedulers
import app.storage.PreferencesStore
import app.timetable.main.DrawerItem
import java.io.File
import timber.log.Timber

class LegacyMigration(
    private val appContext: Context,
    private val settingsRepository: AppSettingsRepository,
    private val personalDataRepository: PersonalDataStore,
    private val stationsUseCase: StationsInteractor
) {

    companion object

    /**
     * migrateBonusPrefs runs whether or not a legacy database exists, and it calls getEmail after
     * migrateBuyTicketPrefs has called savePersonalData.
     */
    fun run() {
        if (hasLegacyDatabase()) {
            migrateStations()
            migrateBuyTicketPrefs()
        }

        migrateBonusPrefs()
    }

    /**
     * Only the presence of this file is checked, so a database left with no data still triggers
     * the full legacy branch.
     */
    private fun hasLegacyDatabase(): Boolean {
        return appContext.getDatabasePath("virtualcheckout.db").exists()
    }

    @SuppressLint("CheckResult")
    private fun migrateStations() {
        // The database is deleted before the reload starts, so a failed reload leaves nothing to
        // trigger a retry on the next run.
        appContext.deleteDatabase("virtualcheckout.db")

        Timber.tag("BigMigration").d("Load actual stations dictionary")
        // The disposable is discarded and run() does not wait for the reload; its outcome is only
        // logged, through logStationsLoaded or the error handler.
        stationsUseCase.loadActualStationsDictionary()
            .compose(completableSchedulers())
            .subscribe(::logStationsLoaded) { throwable ->
                Timber.tag("BigMigration").e(throwable, "Failed load actual stations dictionary")
            }
    }

    private fun logStationsLoaded() {
        Timber.tag("BigMigration").d("Successfully load actual stations dictionary")
    }

    private fun migrateBuyTicketPrefs() {
        val buyTicketPrefs = PreferencesStore(appContext.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE))

        // This flag is set to true on every legacy migration, whatever the old files contain.
        settingsRepository.setBoolean("IS_SHOW_DELETED_FAVORITES_NOTIFICATION", true)

        // For example, a stored 2 becomes MY_TICKETS; any value other than 1 or 2 falls back to
        // SCHEDULE, and it is saved by enum name through setStartPoint.
        val drawerItem = when (buyTicketPrefs.getInt("START_POINT")) {
            1 -> DrawerItem.FAVORITES
            2 -> DrawerItem.MY_TICKETS
            else -> DrawerItem.SCHEDULE
        }
        // Each boolean read here defaults to false when the key is absent from "AppPrefs".
        settingsRepository.setRegisteredToBonusProgram(buyTicketPrefs.getBoolean("REGISTERED_TO_BONUS_PROGRAM", false))
        settingsRepository.setRegistered(buyTicketPrefs.getBoolean("REGISTERED", false))
        settingsRepository.setAgreementsAccepted(buyTicketPrefs.getBoolean("SALES_AGREEMENT_ACCEPTED", false))
        settingsRepository.setTutorialShown(buyTicketPrefs.getBoolean("SALES_TUTORIAL_SHOWED", false))
        settingsRepository.setStartPoint(drawerItem.name)
        settingsRepository.setBoolean(
            "train_categories_sync_required",
            buyTicketPrefs.getBoolean("TRAIN_CATEGORIES_SYNC_REQUIRED", false)
        )

        val buyTicketPrefs2 = PreferencesStore(appContext.getSharedPreferences("BuyTicket", Context.MODE_PRIVATE))

        // A missing DOC_TYPE becomes PAPER, but a stored string that is not a DocType constant
        // name makes valueOf throw, which ends run() before the files below are deleted.
        val docType = buyTicketPrefs2.getString("DOC_TYPE")
        // Missing name, document number and email keys become empty strings rather than nulls.
        val firstName = buyTicketPrefs2.getString("FIRST_NAME").orEmpty()
        val lastName = buyTicketPrefs2.getString("LAST_NAME").orEmpty()
        val midName = buyTicketPrefs2.getString("MID_NAME").orEmpty()

        val personalData = PersonalData(
            firstName = firstName,
            lastName = lastName,
            midName = midName,
            docType = docType?.let { DocType.valueOf(it) } ?: DocType.PAPER,
            docValue = buyTicketPrefs2.getString("DOC_NUM").orEmpty(),
            email = buyTicketPrefs2.getString("EMAIL").orEmpty()
        )
        personalDataRepository.savePersonalData(personalData)

        // With both anchors, containsMatchIn matches only keys made entirely of digits, such as
        // "42"; "42count" fails because of the "$".
        val numericPattern = Regex("^[0-9]+$")

        val sharedPrefs = PreferencesStore(appContext.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE))

        // Each value is copied as its toString() form, whatever type it was stored with.
        sharedPrefs.prefs.all
            .filterKeys(numericPattern::containsMatchIn)
            .forEach { (key, value) -> settingsRepository.setString(key, value.toString()) }

        // Matches keys such as "42count"; toInt() throws if the value's text is not a whole
        // number, which stops the migration before the deletes.
        val countPattern = Regex("^[0-9]+count$")
        sharedPrefs.prefs.all
            .filterKeys(countPattern::containsMatchIn)
            .forEach { (key, value) ->
                settingsRepository.setInt(key, value.toString().toInt())
            }

        // The deletes run only after every read above has finished, so an exception earlier leaves
        // all four files in place.
        deleteSharedPrefsFile("BuyTicket")
        deleteSharedPrefsFile("ScheduleFilter")
        deleteSharedPrefsFile("AppPrefs")
        deleteSharedPrefsFile("SharedPrefs")
    }

    // Runs only once; the flag in "AppPreferences" marks it as done.
    private fun migrateBonusPrefs() {
        val buyTicketPrefs = PreferencesStore(appContext.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE))

        val migrationKey = "bms_to_library_migration"

        if (!buyTicketPrefs.getBoolean(migrationKey)) {
            // The flag is written before the copy, so if a later step throws, the copy is not
            // attempted again.
            buyTicketPrefs.putBoolean(migrationKey, true)

            val cashBackPrefs = PreferencesStore(appContext.getSharedPreferences("CashBackPreferences", Context.MODE_PRIVATE))

            // The source key is read from "AppPreferences" with a default of false, not from the
            // "AppPrefs" file used above.
            cashBackPrefs.putBoolean(
                "registered_to_bonus_program",
                buyTicketPrefs.getBoolean("registered_to_bonus_program", false)
            )

            val email = personalDataRepository.getEmail()

            cashBackPrefs.putString("email_pref", email)
        }
    }

    private fun deleteSharedPrefsFile(name: String) {
        // The path is built from the parent of filesDir; File.delete() returns false for a missing
        // file, and the result is ignored, so absent files are skipped.
        val path = appContext.filesDir.parent + "/shared_prefs/" + name + ".xml"
        File(path).delete()
    }
}
