/*
 * Exposes benefit lookups, persisted booking flags and passenger drafts held by BenefitsState,
 * mostly as direct delegations under different names. The flags feed isReadyForOrder.
 * resetBenefits and resetDraft each read a cached flag, wipe all state through reset when that
 * flag is set, and then call a confirm method.
 */
package app.checkout

import app.express2.ExpressPersonalData
import app.repository.BenefitsState
import io.welleria.android.timetable.data.entity.BenefitOrderInfoResponse
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.reactivex.Single

class BenefitsUseCase(
    private val repository: BenefitsState
) {

    fun loadBenefits(
        birthday: String?,
        snils: String,
        saleDateTime: String? = null,
        ticketNumber: Int? = null
    ): Single<List<BenefitsResponse>> {
        // saleDateTime and ticketNumber default to null and are passed through unchanged.
        return repository.getBenefits(
            birthday, snils, saleDateTime, ticketNumber
        )
    }

    fun isDataLoaded(): Boolean {
        return repository.canRequestEscort()
    }

    fun isNotified(): Boolean {
        return repository.isDocumentsChecked()
    }

    /**
     * Reads the express-requested flag, which setPendingSync writes.
     */
    fun isCompleted(): Boolean {
        return repository.isExpressRequested()
    }

    /**
     * Reads the escort-requested flag, which setCompleted writes.
     */
    fun isPendingSync(): Boolean {
        return repository.isEscortRequested()
    }

    fun setPendingSync(value: Boolean) {
        repository.setExpressRequested(value)
    }

    fun setNotified(value: Boolean) {
        repository.setDocumentsChecked(value)
    }

    fun setCompleted(value: Boolean) {
      repository.setEscortRequested(value)
    }

    private fun isOrderCached(): Boolean {
        return repository.isEscortConfirmed()
    }

    private fun isDraftCached(): Boolean {
        return repository.isExpressAccepted()
    }

    fun saveData(data: ExpressPersonalData) {
        repository.setPassengerData(data)
    }

    fun saveDraft(data: ExpressPersonalData) {
        repository.setTicketData(data)
    }

    fun loadOrderInfo(orderId: Long): Single<BenefitOrderInfoResponse> {
        return repository.getBenefitOrderInfo(orderId)
    }

    fun resetBenefits() {
        // reset runs only when the escort-confirmed flag is set, and confirmEscort is called in
        // both cases, after any reset.
        val hasOrder = isOrderCached()
        if (hasOrder) {
            clearCache()
        }
        repository.confirmEscort()
    }

    fun resetDraft() {
        // Same shape as resetBenefits, but keyed on the express-accepted flag and ending in
        // confirmExpress.
        val hasDraft = isDraftCached()
        if (hasDraft) {
            clearCache()
        }
        repository.confirmExpress()
    }

    fun clearCache() {
        repository.reset()
    }

    fun getSavedData(): ExpressPersonalData? {
        return repository.getPassengerData()
    }

    fun getDraftData(): ExpressPersonalData? {
        return repository.getTicketData()
    }

    fun getSavedBenefit(): BenefitsResponse? {
        return repository.getBenefitsResponse()
    }

    fun saveBenefit(response: BenefitsResponse?) {
        repository.setBenefits(response)
    }

    fun isDataStale(): Boolean {
        return repository.isEscortAvailable()
    }

    fun hasBenefitsData(): Boolean {
        // Same check as getSavedBenefit() != null.
        return repository.getBenefitsResponse() != null
    }

    /**
     * In repository terms, this requires isEscortRequested, a stored benefits response, and either
     * isEscortConfirmed or both isExpressAccepted and isExpressRequested. Example: escort
     * requested, response stored, escort not confirmed, and express accepted but not requested
     * gives false.
     */
    fun isReadyForOrder(): Boolean {
        // The beneficiary must be chosen and benefits present, with either a cached order or a completed draft
        return isPendingSync() && hasBenefitsData() && (isOrderCached() || (isDraftCached() && isCompleted()))
    }
}
