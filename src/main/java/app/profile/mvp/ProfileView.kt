/*
 * Lists the commands the profile presenter sends to its view. Under Moxy's AddToEndSingleStrategy,
 * each command replaces its previous call and is replayed to a newly attached view.
 */
package app.profile.mvp

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileView : MvpView {
    fun showLastName(lastName: String)
    fun showFirstName(firstName: String)
    fun showBirthDate(birthDate: String)
    /**
     * Never stored, so it reaches only an attached view.
     */
    @StateStrategyType(SkipStrategy::class)
    fun setContentVisibility(visibility: Int)
    fun showDatePicker(birthDate: String)
    fun hideDialog()
    fun showMidName(midName: String)
    fun showLoading(visible: Boolean)
    fun hideKeyboard()
    fun showEmail(email: String)
    fun showExitDialog()
    fun showConfirmDialog()
    fun showPhone(phone: String)
}
