/*
 * Carries one ticket's display fields and decides from them whether the ticket can be shown as a
 * QR code or as a barcode. The int barcode passed in is narrowed to bytes once, when the object is
 * built. pdfData starts empty and is filled by whoever holds the object. Identity rests on id and
 * orderId alone, so two equal instances may differ in every other field.
 */
package app.model2

import io.welleria.android.timetable.data.source.local.constants.TripType
import java.io.Serializable
import org.threeten.bp.LocalDateTime

class ShowTicketData(
    val id: Long,
    val bonusEarned: String?,
    val fromStation: Long,
    val toStation: Long,
    val tripType: TripType,
    val ticketTypeName: String,
    val tripDate: LocalDateTime?,
    val departureStation: String,
    val destinationStation: String,
    var ticketNumber: String,
    val tariffName: String,
    val categoryId: Long?,
    val purchaseDate: LocalDateTime?,
    private val barcodeArray: IntArray?,
    val isExpired: Boolean,
    var isAlreadyPayment: Boolean,
    private val validDate: LocalDateTime?,
    val date: LocalDateTime?,
    val orderId: Long,
    val policyPdfUrl: String?,
    val instruction: String?,
    val price: String?,
    val vendorId: String?,
    val fromStationHasWicketNFC: Boolean,
    val toStationHasWicketNFC: Boolean,
    var fromStationHasWicketQR: Boolean,
    var toStationHasWicketQR: Boolean,
    val qrForwardData: String?, // QR код тикета (прямой)
    val qrBackwardData: String?, // QR код тикета (обратный)
    val passengerTypeLabel: String? // Описание категории пассажира
) : Serializable {

    // Штрихкод, приведённый к байтам
    var barcodeBytes: ByteArray? = barcodeArray?.map { it.toByte() }?.toByteArray()

    /**
     * Nothing in this class assigns it, so holders set it after construction; toString leaves it
     * out.
     */
    var pdfData: ByteArray? = null

    /**
     * ONE_WAY needs only a forward code and ignores activateTimes. TWO_WAY reads the forward code
     * for count 0 and the backward code for 1 or 2. So a TWO_WAY ticket at count 3 returns false
     * even with both codes present. Empty strings count as missing.
     */
    fun hasValidQr(activateTimes: Int): Boolean {

        if (tripType == TripType.ONE_WAY && !qrForwardData.isNullOrEmpty())
            return true

        // 0 - первое посещение
        if (tripType == TripType.TWO_WAY && activateTimes == 0 && !qrForwardData.isNullOrEmpty())
            return true

        // 1 - второе посещение
        if (tripType == TripType.TWO_WAY && activateTimes == 1 && !qrBackwardData.isNullOrEmpty())
            return true

        // A third visit is judged by the backward code, exactly as the second.
        if (tripType == TripType.TWO_WAY && activateTimes == 2 && !qrBackwardData.isNullOrEmpty())
            return true

        return false
    }

    fun isScannable(): Boolean {
        return barcodeBytes != null && !isExpired
    }

    /**
     * Always the exact negation of isScannable: an expired ticket counts as missing its barcode
     * even when bytes exist.
     */
    fun isBarcodeMissing(): Boolean {
        return isExpired || barcodeBytes == null
    }

    /**
     * Mutable fields such as ticketNumber or isAlreadyPayment play no part, so changing them never
     * moves an instance within a hash set or map.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other)
            return true

        if (javaClass != other?.javaClass)
            return false

        other as ShowTicketData

        if (id != other.id)
            return false

        if (orderId != other.orderId)
            return false

        return true
    }

    /**
     * Uses the same two fields as equals; with id 1 and orderId 2 the result is 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()

        result = 31 * result + orderId.hashCode()
        return result
    }

    /**
     * Prints the original int barcode contents rather than barcodeBytes.
     */
    override fun toString(): String {
        return "ShowTicketData(" +
                "id=$id, " +
                "bonusEarned=$bonusEarned, " +
                "fromStation=$fromStation, " +
                "toStation=$toStation, " +
                "tripType=$tripType, " +
                "ticketTypeName=$ticketTypeName, " +
                "tripDate=$tripDate, " +
                "departureStation=$departureStation, " +
                "destinationStation=$destinationStation, " +
                "ticketNumber=$ticketNumber, " +
                "tariffName=$tariffName, " +
                "categoryId=$categoryId, " +
                "purchaseDate=$purchaseDate, " +
                "barcodeArray=${barcodeArray?.contentToString()}, " + // Выводим содержимое массива nullable типа
                "isExpired=$isExpired, " +
                "isAlreadyPayment=$isAlreadyPayment, " +
                "validDate=$validDate, " +
                "date=$date, " +
                "orderId=$orderId, " +
                "policyPdfUrl=$policyPdfUrl, " +
                "instruction=$instruction, " +
                "price=$price, " +
                "vendorId=$vendorId, " +
                "fromStationHasWicketNFC=$fromStationHasWicketNFC, " +
                "toStationHasWicketNFC=$toStationHasWicketNFC, " +
                "fromStationHasWicketQR=$fromStationHasWicketQR, " +
                "toStationHasWicketQR=$toStationHasWicketQR, " +
                "qrForwardData=$qrForwardData, " +
                "qrBackwardData=$qrBackwardData, " +
                "passengerTypeLabel=$passengerTypeLabel)"
    }
}
