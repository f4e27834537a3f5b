package ticket

/**
 * Checks the text of a validator's QR code before it is sent with the ticket: either plain (the
 * validator's id and fields, letters, digits and ':', '-', '_', '.') or signed (such a text, ';'
 * and a Base64 signature).
 */
object TicketTextValidator {
    private val plain = Regex("^[0-9A-Za-z:._-]{4,}$")
    private val signed = Regex("^[0-9A-Za-z:._-]{4,};[A-Za-z0-9+/]{8,}={0,2}$")

    @JvmStatic
    fun isPlainText(text: String): Boolean = plain.matches(text)

    @JvmStatic
    fun isSignedText(text: String): Boolean = signed.matches(text)
}
