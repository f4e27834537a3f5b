package spay.nfc

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The NFC ticket session that NfcTicketManager fills and the card-emulation service
 * (nfc.ApduProcessor) reads: device id, ticket data and PDF417 data of the ticket shown, and the
 * results of the reader's requests.
 */
object AnalyticsEvent {

    @JvmField
    val session = Sessions()

    class Sessions {
        private val current = Session()

        fun current(): Session = current
    }

    class Session {
        @Volatile var deviceId: String? = null
            private set
        @Volatile var ticketData: ByteArray? = null
            private set
        @Volatile var pdfData: ByteArray? = null
            private set
        private val results = PublishSubject.create<TicketResult>()

        fun setDeviceId(deviceId: String) {
            this.deviceId = deviceId
        }

        fun setTicketData(ticketData: ByteArray?) {
            this.ticketData = ticketData
        }

        fun setPdfData(pdfData: ByteArray?) {
            this.pdfData = pdfData
        }

        /** Results of the reader's requests from now on. */
        fun request(): Observable<TicketResult> = results.hide()

        fun report(result: TicketResult) = results.onNext(result)
    }
}
