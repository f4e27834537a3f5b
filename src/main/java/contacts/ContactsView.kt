/*
 * Declares the contacts view: setChatBotVisible keeps the interface's AddToEndSingleStrategy, so
 * its latest value reaches views attached later; dial and sendEmail use SkipStrategy and reach
 * only views attached at the call.
 */
package contacts

import android.net.Uri
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ContactsView : BaseMvpView {
    @StateStrategyType(SkipStrategy::class)
    fun dial(phoneNumber: String)

    fun setChatBotVisible(visible: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun sendEmail(whom: String, versionName: String, versionCode: String, deviceInfo: String, osVersion: String, lng: String, attachFiles: java.util.ArrayList<Uri>)
}
