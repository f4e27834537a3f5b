/*
 * Moxy view contract for a form screen that shows fields, personal data dialogs, an exit prompt,
 * loading state, errors, a title and a set of selected ids with details. Under the interface
 * default each command's latest call is kept and replayed when a view reattaches.
 */
package app.beneficiary

import androidx.annotation.StringRes
import app.ui.base.BaseMvpView
import app.express2.ExpressPersonalData
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TicketsView : BaseMvpView {

    fun showFields(fields: List<Int>)

    fun showDialog(beneficiaryData: ExpressPersonalData)

    /**
     * SkipStrategy runs the command only if a view is attached and never replays it, so a
     * reattached screen does not pop the exit dialog again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showExitDialog(exitType: ExitDialogType)

    fun setButtonsEnabled(enabled: Boolean)

    fun setLoading(isActive: Boolean)

    /**
     * Refresh, hideProgress and selection updates are transient too and are dropped rather than
     * replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun setRefreshing(isRefreshing: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun hideProgress()

    fun showErrorRes(@StringRes messageRes: Int)

    fun setTitle(title: Int)

    fun showMessage(text: String)

    @StateStrategyType(SkipStrategy::class)
    fun showSelectedIds(ids: List<Int>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDetails(
        ids: List<String>,
        values: List<String>
    )

}
