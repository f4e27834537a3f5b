package brivelia

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The ticket's activation choice: NFC or QR, each opening its tutorial.
 */
interface BriveLiaView : BaseMvpView {

    @StateStrategyType(SkipStrategy::class)
    fun hideQrInstruction()
}
