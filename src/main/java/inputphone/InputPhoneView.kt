/*
 * Declares commands the phone-entry presenter sends its view. Moxy keeps the latest call of each
 * default command for reattached views, while SkipStrategy commands are dropped when no view is
 * attached.
 */
package inputphone

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface InputPhoneView : MvpView {

    @StateStrategyType(SkipStrategy::class)
    fun requestSmsPermission()

    fun focusPhoneField()

    fun showProgress(show: Boolean)

    fun hideKeyboard()

    @StateStrategyType(SkipStrategy::class)
    fun scrollToPosition(position: Int)
}
