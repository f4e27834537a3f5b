/*
 * Host card emulation service that hands each incoming command APDU to one ApduProcessor, created
 * with the service, and returns its bytes as the response.
 */
package ru.nornevex.validation

import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import nfc.ApduProcessor

class NfcValidationService : HostApduService() {

    //region FIELDS

    private val processor = ApduProcessor()

    //endregion

    //region INNER

    override fun processCommandApdu(commandApdu: ByteArray, extras: Bundle?): ByteArray {
        return processor.process(commandApdu)
    }

    /**
     * Deactivation is ignored, so nothing is reset when the reader link ends.
     */
    override fun onDeactivated(reason: Int) {
    }

    //endregion

}
