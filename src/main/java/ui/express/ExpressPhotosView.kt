/*
 * View contract driven by the presenter: by default each command's latest call is kept for replay,
 * but showPhotos is not stored.
 */
package ui.express

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import rail.ticket.ExpressClass

@StateStrategyType(AddToEndSingleStrategy::class)
interface ExpressPhotosView : BaseMvpView {
    @StateStrategyType(SkipStrategy::class)
    fun showPhotos(classType: ExpressClass, photos: List<String>)
}
