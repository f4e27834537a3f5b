/*
 * Keeps per-ticket activation data in TicketRepository under string ids: the Base64-encoded
 * barcode, the first scan time, the NFC button time and a use count stored under the id plus
 * "count". saveTicket is the main path: it may count a two-way use, stores the barcode, and sets
 * the scan time only if none is stored yet. Activation status requests go out as a Single through
 * the shared transformers.
 */
package app.checkout

import android.util.Base64
import app.error.Result
import app.model2.ShowTicketData
import app.repository.TicketRepository
import app.share.singleSchedulers
import app.share.singleToMaybe
import io.welleria.android.timetable.data.entity.ActivationStatusRequest
import io.welleria.android.timetable.data.entity.ActivationStatusResponse
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.reactivex.Single as Single

class TicketActivationInteractor(private val repository: TicketRepository) {

  fun getScanTime(id: String): Long {
    return repository.getTimestamp(id)
  }

  fun setScanTime(id: String, time: Long) {
    repository.setTimestamp(id, time)
  }

  fun getActiveButtonActiveTime(id: String): Long {
    return repository.getNfcButtonDisabledTime(id)
  }

  fun activateButton(id: String) {
    repository.setNfcButtonDisabledTime(id, System.currentTimeMillis())
  }

  fun getUsedCount(ticketId: String): Int {
    return repository.getCount(ticketId + "count")
  }

  fun incrementCount(id: String) {
    // Writes getUsedCount(id) + 1 under the same suffixed key, so a stored 2 becomes 3.
    repository.setCount(id + "count", getUsedCount(id) + 1)
  }

  fun ticketActivated(id: String) : Boolean {
    return repository.hasBarcode(id)
  }

  fun activationStatus(orderId: Long,
                       activationType: ActivationStatusRequest.ActivationType): Single<Result<ActivationStatusResponse>> {
    val request = ActivationStatusRequest(orderId, activationType)
    return repository.activate(request).compose(singleToMaybe()).compose(singleSchedulers())
  }

  // counts a use of a two-way ticket unless termination is required
  private fun updateTwoWayCount(ticketData: ShowTicketData, isTerminationRequired: Boolean) {
    val isScan = isTerminationRequired
    if (isScan.not() && ticketData.tripType == TripType.TWO_WAY) {
      val ticketStrId = ticketData.id.toString()
      incrementCount(ticketStrId)
    }
  }

  fun saveTicket(ticketData: ShowTicketData, barcode: ByteArray, isTerminationRequired: Boolean) {
    updateTwoWayCount(ticketData, isTerminationRequired)

    val ticketNumber = ticketData.id.toString()
    // The barcode is kept as a Base64 string, and getBarcodeBitmap reverses this with the same
    // DEFAULT flag.
    val encodedBarcode = Base64.encodeToString(barcode, Base64.DEFAULT)
    repository.saveBarcode(ticketNumber, encodedBarcode)
    // A stored 0 counts as no scan time yet, so later saves keep the first timestamp.
    if (getScanTime(ticketNumber) == 0L) {
      setScanTime(ticketNumber, System.currentTimeMillis())
    }
  }

  fun getBarcodeBitmap(id: String): ByteArray {
    return Base64.decode(repository.getBarcode(id), Base64.DEFAULT)
  }

  fun incrementTwoWayCount(ticketData: ShowTicketData) {
    // Passes false for termination, so a two-way ticket's count goes up by one on every call.
    updateTwoWayCount(ticketData, false)
  }

}
