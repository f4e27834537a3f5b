/*
 * Handles taps on the two legal document links. Each tap logs an analytics event and a tagged log
 * line, then navigates to a PolicyScreen for the matching PolicyType.
 */
package ru.lorririx.cashback.ui.info.documents

import moxy.MvpView
import agreement.PolicyType
import logging.Logger
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import ru.lorririx.cashback.ui.BasePresenter
import screens.PolicyScreen
import tracking.Analytics

@InjectViewState
class LegalDocumentsPresenter(
    private val router: Router,
    private val analytics: Analytics
) : BasePresenter<MvpView>() {

    companion object {
        /**
         * One tag shared by the log lines of both click handlers.
         */
        private const val LOG_TAG = "BmsLegalDocuments"
    }

    fun openAgreementProgram() {
        analytics.logBmsAgreementProgramClick()
        Logger.tag(LOG_TAG).log("onBmsAgreementProgramClick")
        router.navigateTo(PolicyScreen(PolicyType.BMS_AGREEMENT_PROGRAM))
    }

    fun openPolicy() {
        analytics.logBmsPolicyClick()
        Logger.tag(LOG_TAG).log("onBmsPolicyClick")
        router.navigateTo(PolicyScreen(PolicyType.BMS_PERSONAL_DATA))
    }
}
