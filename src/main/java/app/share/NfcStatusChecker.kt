/*
 * Reports NFC state from the system NfcManager: isNfcAvailable requires an adapter to exist and
 * the app setting to allow showing NFC, while isNfcEnabled requires an adapter that is switched
 * on.
 */
package app.share

import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import app.repository.AppSettingsRepository

class NfcStatusChecker(
    private val context: Context,
    private val settingsRepository: AppSettingsRepository,
) {
    fun isNfcAvailable(): Boolean {
        val isEnabled =
            (context.getSystemService(Context.NFC_SERVICE) as NfcManager)
                .defaultAdapter != null
        return isEnabled && settingsRepository.isShowNfc()
    }

    fun isNfcEnabled(): Boolean =
        (context.getSystemService(Context.NFC_SERVICE) as NfcManager)
            .defaultAdapter
            ?.isEnabled == true
}
