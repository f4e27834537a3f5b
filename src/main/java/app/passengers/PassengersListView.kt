/*
 * Moxy view contract for the passengers form. SkipStrategy runs each command only while a view is
 * attached and does not keep it, so a recreated view gets no earlier errors or lists.
 */
package app.passengers

import app.express2.ExpressPassengerItemData
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface PassengersListView : BaseMvpView {

    fun showEmailError()

    fun showAgeError()

    fun setBenefitInfoVisible(visible: Boolean)

    fun showPhoneError()

    fun showPassengersEmptyError()

    fun showPassengers(items: List<ExpressPassengerItemData>)

    fun setAddChildVisible(visible: Boolean)

    fun fillContacts(email: String, phone: String)

    fun setActionMessage(visible: Boolean, text: String)
}
