package nfc

import spay.nfc.AnalyticsEvent
import spay.nfc.TicketResult

/**
 * Answers a validator's command APDUs for the ticket application (AID F04A751BD7702A): SELECT
 * by that AID, then READ (INS B0) of the ticket data (P1 0) or the PDF417 data (P1 1) of the
 * current NFC session. Answers end in the ISO 7816 status word.
 */
class ApduProcessor {

    fun process(commandApdu: ByteArray): ByteArray {
        val session = AnalyticsEvent.session.current()
        if (commandApdu.size < 4) return SW_WRONG_LENGTH
        val ins = commandApdu[1].toInt() and 0xFF
        return when {
            ins == 0xA4 && commandApdu.size >= 5 -> {
                val length = commandApdu[4].toInt() and 0xFF
                val aid = commandApdu.copyOfRange(5, minOf(commandApdu.size, 5 + length))
                if (aid.contentEquals(AID)) SW_OK else SW_FILE_NOT_FOUND
            }
            ins == 0xB0 -> {
                val data = if (commandApdu[2].toInt() == 0) session.ticketData else session.pdfData
                if (data == null) SW_FILE_NOT_FOUND
                else {
                    session.report(TicketResult.Read)
                    data + SW_OK
                }
            }
            else -> {
                session.report(TicketResult.Unknown(commandApdu))
                SW_INS_NOT_SUPPORTED
            }
        }
    }

    companion object {
        @JvmField val AID = byteArrayOf(0xF0.toByte(), 0x4A, 0x75, 0x1B, 0xD7.toByte(), 0x70, 0x2A)
        private val SW_OK = byteArrayOf(0x90.toByte(), 0x00)
        private val SW_WRONG_LENGTH = byteArrayOf(0x67, 0x00)
        private val SW_FILE_NOT_FOUND = byteArrayOf(0x6A, 0x82.toByte())
        private val SW_INS_NOT_SUPPORTED = byteArrayOf(0x6D, 0x00)
    }
}
