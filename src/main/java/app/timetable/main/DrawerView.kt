/*
 * Moxy view contract for the drawer screen. Under the default AddToEndSingle strategy the latest
 * call of each method is kept and replayed to a reattached view. The SkipStrategy methods
 * showSettings, shareMessage and showLoginPrompt are one-shot actions that are not replayed.
 */
package app.timetable.main

import android.net.Uri
import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DrawerView : BaseMvpView {

    fun setHamburgerVisible(enable: Boolean)
    fun showVersion(versionName: String)

    @StateStrategyType(SkipStrategy::class)
    fun showSettings()

    @StateStrategyType(SkipStrategy::class)
    fun shareMessage(subject: String, text: String, link: String, phone: String, email: String,
                     chooserTitle: String, attachments: ArrayList<Uri>?)

    fun showSelectedItem(item: DrawerItem)
    fun showItems(items: List<DrawerItem>, versionName: String)
    fun showHome()
    fun showFavorites()
    fun showBuyTicket()
    fun showSchedule()
    fun showAbout()
    fun showNotice(message: String, show: Boolean)
    fun setProgressVisible(visible: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showLoginPrompt()

    fun hideDrawer()
}
