/*
 * Turns taps on the cashback info screen into Cicerone navigation. Most actions first send an
 * analytics event, then push the matching screen. Policy screens are chosen by PolicyType, and the
 * web pages get a title resource id plus a URL read through ResourceHelper. No state is kept, and
 * the view gets no commands.
 */
package ru.lorririx.cashback.ui.info

import moxy.MvpView
import io.welleria.android.timetable.R
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import agreement.PolicyType
import util.ResourceHelper
import ru.lorririx.cashback.ui.BasePresenter
import screens.HistoryScreen
import screens.InfoScreen
import screens.ListScreen
import screens.PartnerDefaultScreen
import screens.PolicyScreen
import screens.SettingsScreen
import screens.WebPageScreen
import tracking.Analytics

@InjectViewState
class CashBackInfoPresenter(
    private val router: Router,
    private val analytics: Analytics,
    private val resourceManager: ResourceHelper
) : BasePresenter<MvpView>() {

    fun openBmsAgreementProgram() {
        analytics.trackAgreementProgramClick()
        router.navigateTo(PolicyScreen(PolicyType.BMS_AGREEMENT_PROGRAM))
    }

    fun openPersonalData() {
        analytics.trackPersonalDataClick()
        router.navigateTo(PolicyScreen(PolicyType.BMS_PERSONAL_DATA))
    }

    fun openSupport() {
        analytics.trackSupportClick()
        router.navigateTo(InfoScreen())
    }

    fun openFaq() {
        analytics.trackFaqClick()
        router.navigateTo(ListScreen())
    }

    /**
     * Unlike most actions here, this sends no analytics event; the title stays a resource id while
     * the URL is resolved to a string now.
     */
    fun openCardsInfo() {
        router.navigateTo(WebPageScreen(
                R.string.cards_info_title,
                resourceManager.getString(R.string.url_link_page_cards_info)))
    }

    fun openConditions() {
        analytics.trackConditionsClick()
        router.navigateTo(WebPageScreen(
                R.string.conditions_title,
                resourceManager.getString(R.string.url_link_page_conditions)))
    }

    /**
     * Also untracked; pushes the partner screen rather than resetting the stack.
     */
    fun openHome() {
        router.navigateTo(PartnerDefaultScreen())
    }

    fun openCashBackRules() {
        analytics.trackCashBackRulesClick()
        router.navigateTo(SettingsScreen())
    }

    fun openHelp() {
        analytics.trackHelpClick()
        router.navigateTo(HistoryScreen())
    }

}
