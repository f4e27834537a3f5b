/*
 * Declares the commands a presenter sends to this view: error, warning and resource messages, and
 * sharing a ticket with route details and images; Moxy replays each command's latest call.
 */
package melrivo

import android.net.Uri
import androidx.annotation.StringRes
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MelriVoView : BaseMvpView {

    fun showErrorMessage(text: String)

    fun showWarning(text: String)

    fun showMessageRes(@StringRes messageId: Int)

    fun shareTicket(
        title: String,
        textHeading: String?,
        departureStation: String?,
        arrivalStation: String?,
        departureTime: String,
        trainNumber: String,
        imageUri: ArrayList<Uri>
    )
}
