/*
 * Lists the calls the presenter makes on the bonuses screen. Moxy keeps the latest call of each
 * default-strategy method and replays it when a view attaches. SkipStrategy calls reach only an
 * attached view and are never replayed.
 */
package bonuses.barcode

import com.google.zxing.BarcodeFormat
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BonusesView : MvpView {
    fun showBonuses(bonuses: String?, spent: String?)

    fun showTime(time: String)

    @StateStrategyType(SkipStrategy::class)
    fun scrollTo(scrollY: Int)

    fun showLoading(visible: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showBarcode(code: String, format: BarcodeFormat)

    @StateStrategyType(SkipStrategy::class)
    fun showDialog()

    @StateStrategyType(SkipStrategy::class)
    fun dismissDialog()
}
