package spay.nfc

/**
 * Outcome of one NFC ticket presentation: the reader selected the ticket application and read
 * the ticket, or it asked for something the ticket can't answer.
 */
sealed class TicketResult {
    /** The reader read the ticket data (and the PDF417 data when it asked for it). */
    object Read : TicketResult()

    /** The reader sent a command the ticket application doesn't know. */
    data class Unknown(val command: ByteArray) : TicketResult()
}
