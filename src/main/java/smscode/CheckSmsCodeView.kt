package smscode

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The SMS code screen: countdown until a new code may be asked, errors and progress.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CheckSmsCodeView : MvpView {

    fun setupViews()

    fun showTimer(time: String)

    fun showResendAvailable()

    @StateStrategyType(SkipStrategy::class)
    fun clearSmsCode()

    @StateStrategyType(SkipStrategy::class)
    fun showError(messageRes: Int)

    fun showProgress(show: Boolean)
}
