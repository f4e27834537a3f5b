/*
 * Moxy view for a message screen: five text setters, each kept as its latest call and replayed on
 * attach.
 */
package app.messages

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MessageView : BaseMvpView {

    fun showTitle(title: String)

    fun showSubtitle(subTitle: String)

    fun showWarning(warning: String)

    fun showInfo(info: String)

    fun showHint(hint: String)
}
