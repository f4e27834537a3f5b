/*
 * Presenter for the agreement screen. It shows a policy by passing the view its title resource and
 * resolved URL, and it intercepts dial links so the view can open the dialer.
 */
package ru.lorririx.cashback.ui.agreement

import timber.log.Timber
import android.net.Uri
import agreement.AgreementView
import agreement.PolicyType
import moxy.InjectViewState
import ru.lorririx.cashback.domain.DeviceInfo
import ru.lorririx.cashback.ui.BasePresenter
import util.ResourceHelper

@InjectViewState
class AgreementPresenter(
    private val deviceInfo: DeviceInfo,
    private val rm: ResourceHelper
) : BasePresenter<AgreementView>() {

    companion object {
        private const val TAG = "Agreement"
    }

    fun showPolicy(policyType: PolicyType) {
        viewState.showErrorMessage(policyType.titleRes)
        viewState.loadUrl2(rm.getString(policyType.urlRes))
    }

    /**
     * It returns true only for the "tel" scheme, so the link is consumed. For "tel:123" the view
     * dials "123". Any other scheme, or none, returns false and the link is left to the caller.
     */
    fun handleDialLink(uri: Uri): Boolean =
        when {
            "tel" == uri.scheme -> {
                Timber.tag(TAG).d("Go to a dialer: '${uri.schemeSpecificPart}'")
                viewState.dial(uri.schemeSpecificPart)
                true
            }
            else -> false
        }
}
