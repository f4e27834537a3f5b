/*
 * Moxy view contract for a screen of agreement documents. The presenter toggles visibility and
 * labels for three documents and switches between loading, content and error states. Only the last
 * call of each method is replayed.
 */
package app.agreement

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AgreementsView : BaseMvpView {
    fun setPersonalDataVisible(value: Boolean)
    fun setAgreementsVisible(value: Boolean)
    fun setConfidentialPolicyVisible(value: Boolean)
    fun setAgreementsLabel(value: Boolean = false)
    fun setPersonalDataLabel(value: Boolean = false)
    fun setConfidentialPolicyLabel(value: Boolean = false)
    fun showLoading()
    fun showContent()
    fun showError()
    /**
     * Skipped, not stored, so a message is not shown again when the view reattaches.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showMessage(messageRes: Int)
}
