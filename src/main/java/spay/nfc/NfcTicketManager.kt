/*
 * Sets up NFC tag dispatch and card emulation for one activity, and passes ticket and PDF bytes to
 * the current AnalyticsEvent session. enableForeground gets the default adapter, sends matching
 * tag intents back to the same activity, and makes NfcValidationService the preferred handler for
 * a fixed AID. disableForeground undoes this. The three nullable fields are process-wide shared
 * state, and requestTicket uses a null serviceName as its signal to enable first.
 */
package spay.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import android.nfc.tech.NfcF
import ru.nornevex.validation.NfcValidationService
import io.reactivex.Observable

object NfcTicketManager {
    private var serviceName: ComponentName? = null
    private var nfcAdapter: NfcAdapter? = null
    private var cardEmulation: CardEmulation? = null

    fun disableForeground(activity: Activity) {
        // runCatching swallows every exception, so a failed disable is silent and leaves both
        // fields set when an earlier call throws.
        runCatching {
            nfcAdapter?.disableForegroundDispatch(activity)
            cardEmulation?.unsetPreferredService(activity)
            cardEmulation = null
            serviceName = null
        }
    }

    fun enableForeground(activity: Activity) {
        runCatching {
            // The adapter is null on devices without NFC, and then no dispatch or emulation is set
            // up.
            nfcAdapter = NfcAdapter.getDefaultAdapter(activity)

            val filters = arrayOf(
                IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
                    try {
                        addDataType("*/*")
                    } catch (ex: IntentFilter.MalformedMimeTypeException) {
                        throw RuntimeException("fail", ex)
                    }
                }
            )

            val techLists = arrayOf(arrayOf<String>(NfcF::class.java.name))

            val intent = Intent(activity, activity.javaClass).apply {
                // SINGLE_TOP delivers tag intents to the running instance instead of starting a
                // new one.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            val pendingIntent =
                PendingIntent.getActivity(
                    activity,
                    0,
                    intent,
                    PendingIntent.FLAG_MUTABLE,
                )

            if (nfcAdapter != null) {
                nfcAdapter?.enableForegroundDispatch(
                    activity, pendingIntent, filters, techLists
                )

                cardEmulation = CardEmulation.getInstance(nfcAdapter)
                serviceName =
                    NfcValidationService::class.java.canonicalName?.let {
                        ComponentName(activity.applicationContext, it)
                    }
            }
            // Register the validation service for the AID and prefer it while in the foreground
            if (cardEmulation?.let { ce ->
                    serviceName?.let { service -> ce.isDefaultServiceForAid(service, "F04A751BD7702A") }
                } == false) {
                // Runs only when the check is false; a null cardEmulation or serviceName yields
                // null and skips it, as does an already-default service.
                cardEmulation?.registerAidsForService(
                    serviceName!!,
                    CardEmulation.CATEGORY_OTHER,
                    listOf("F04A751BD7702A")
                )
                cardEmulation?.setPreferredService(activity, serviceName!!)
            }
        }
    }

    fun setDeviceId(deviceId: String) {
        AnalyticsEvent.session.current().setDeviceId(deviceId)
    }

    fun clearTicketData() {
        AnalyticsEvent.session.current().setTicketData(null)
        AnalyticsEvent.session.current().setPdfData(null)
    }

    fun requestTicket(
        activity: Activity,
        ticketData: ByteArray?,
        pdfData: ByteArray?,
    ): Observable<TicketResult> {
        // A null serviceName means enabling never ran or failed, so a retry happens here.
        if (serviceName == null) {
            enableForeground(activity)
        }
        AnalyticsEvent.session.current().setTicketData(ticketData)
        AnalyticsEvent.session.current().setPdfData(pdfData)
        return AnalyticsEvent.session.current().request()
    }
}
