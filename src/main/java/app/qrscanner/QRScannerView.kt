package app.qrscanner

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The validator QR scanner screen: camera preview, the activated / incorrect-code alerts and
 * one-shot messages.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface QRScannerView : BaseMvpView {

    @StateStrategyType(SkipStrategy::class)
    fun showMsg(messageId: Int)

    fun hideAlert()

    fun showActivatedTicketAlert(messageId: Int)

    fun showIncorrectQrCodeAlert()

    fun resumeCameraPreview()
}
