/*
 * Keeps per-ticket data in the preference store under keys derived from the ticket id, and
 * forwards activation requests to the api. The barcode and the count use the id itself as the key,
 * timestamps append a suffix, and the NFC button time prepends a prefix.
 */
package app.repository

import app.error.TimetableApi
import app.storage.PreferencesStore
import io.welleria.android.timetable.data.entity.ActivationStatusRequest
import io.welleria.android.timetable.data.entity.ActivationStatusResponse

class TicketRepository(
    private val api: TimetableApi,
    private val appPrefs: PreferencesStore
) {

    /**
     * A missing barcode comes back as an empty string, which hasBarcode treats as absent.
     */
    fun getBarcode(ticketId: String): String {
        return appPrefs.getString(ticketId, "") ?: ""
    }

    fun saveBarcode(ticketId: String, barcodeData: String) {
        appPrefs.putString(ticketId, barcodeData)
    }

    fun hasBarcode(ticketId: String): Boolean {
        return appPrefs.getString(ticketId, "") != ""
    }

    /**
     * The key is the id plus '_time', so ticket 'A1' uses 'A1_time'. removeTimestamp deletes that
     * same composed key.
     */
    fun getTimestamp(id: String): Long {
        return appPrefs.getLong(id + PREF_TICKET_TIME_SUFFIX)
    }

    fun setTimestamp(id: String, timestamp: Long) {
        appPrefs.putLong(id + PREF_TICKET_TIME_SUFFIX, timestamp)
    }

    fun removeTimestamp(id: String) {
        appPrefs.remove(id + PREF_TICKET_TIME_SUFFIX)
    }

    /**
     * The key is 'nfcButtonDisabledTime_' plus the id, for example 'nfcButtonDisabledTime_A1'.
     */
    fun getNfcButtonDisabledTime(id: String): Long {
        return appPrefs.getLong(TICKET_NFC_TIME_BUTTON_PREFIX + id)
    }

    fun setNfcButtonDisabledTime(id: String, timestamp: Long) {
        appPrefs.putLong(TICKET_NFC_TIME_BUTTON_PREFIX + id, timestamp)
    }

    fun getCount(ticketId: String): Int {
        return appPrefs.getInt(ticketId, 0)
    }

    fun setCount(ticketId: String, count: Int) {
        appPrefs.putInt(ticketId, count)
    }

    /**
     * Returns the api Single unchanged, with no scheduler applied here.
     */
    fun activate(activationStatus: ActivationStatusRequest): io.reactivex.Single<ActivationStatusResponse> {
        return api.zalroRix(activationStatus)
    }

    /**
     * Takes the full key, so removing a timestamp this way needs the suffixed form, which
     * removeTimestamp builds itself.
     */
    fun removeValue(key: String) {
        appPrefs.remove(key)
    }

    companion object {
        private const val PREF_TICKET_TIME_SUFFIX = "_time"

        private const val TICKET_NFC_TIME_BUTTON_PREFIX = "nfcButtonDisabledTime_"
    }
}
