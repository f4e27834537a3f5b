package app.form

import app.express2.ExpressPersonalData
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Passenger form view, written from its callers (BasePassengerInfoPresenter) and its view state
 * (PersonFormViewState). Only the country list is replayed to a re-attached view.
 */
@StateStrategyType(SkipStrategy::class)
interface BasePassengerInfoView : BaseMvpView {
    fun showErrorsOnFields(fieldIds: List<Int>)

    fun setTitle(isBuyTicketTitle: Boolean, edadStyles: Boolean)

    fun setAllowedDocTypes(allowedDocTypes: List<Int>)

    fun setBenefitCheckboxVisibility(show: Boolean, isChecked: Boolean)

    fun setTextListeners()

    fun setSnilsVisibility(show: Boolean)

    fun loadData(personalData: ExpressPersonalData)

    fun setChildType(showTrusteeForm: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCountryCodesWithNames(countryCodes: List<String>, countryNames: List<String>)

    fun showSaveChangesAlert()
}
