/*
 * Declares the commands the registration presenter sends to its screen; Moxy keeps the latest call
 * of each command and replays it when a view reattaches.
 */
package app.cardregistration

import androidx.annotation.StringRes
import org.threeten.bp.LocalDate
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CardRegistrationView : MvpView {
    fun showMessage(message: String?)

    /**
     * This command is skipped rather than stored, so a snackbar reaches only a currently attached
     * view and is never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSnackbar(@StringRes msgId: Int)

    fun dismissKeyboard()

    fun setLoading(isLoading: Boolean)

    fun setInputText(text: String?)

    fun dismissDatePicker()

    fun showDatePicker(defaultDate: LocalDate?)

    fun focusFirstName()
}
