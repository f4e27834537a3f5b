/*
 * Turns each cash back screen action into one AnalyticsEvent and hands it to all four trackers.
 * Every public method is a one-line call to track with a screen name and an action. track prefixes
 * the name with cashback_, uses the fixed key action, and adds the device id read from DeviceInfo
 * at the moment of the call.
 */
package tracking

import analytics.FirebaseTracker
import analytics.GoogleAnalyticsTracker
import analytics.LocalAnalyticsTracker
import analytics.YandexMetricaTracker
import ru.lorririx.cashback.domain.DeviceInfo

/**
 * Cash back screen events. Each one goes to every tracker, in this order: Google, Yandex,
 * Firebase, then the local log.
 */
class Analytics(
    googleAnalyticsTracker: GoogleAnalyticsTracker,
    yandexMetricaTracker: YandexMetricaTracker,
    firebaseTracker: FirebaseTracker,
    localAnalyticsTracker: LocalAnalyticsTracker,
    private val deviceInfo: DeviceInfo
) {

    /**
     * All four constructor trackers must be AnalyticsTracker implementations for this array to
     * compile.
     */
    private val trackers: Array<AnalyticsTracker> =
        arrayOf(googleAnalyticsTracker, yandexMetricaTracker, firebaseTracker, localAnalyticsTracker)

    /**
     * Example: onMainOpened builds the name cashback_main, the key action and the value opened.
     * forEach walks the array in order, so an exception from one tracker stops the event before
     * the later trackers get it.
     */
    private fun track(name: String, action: String) {
        val event = AnalyticsEvent("cashback_$name", "action", action, deviceInfo.deviceId)
        trackers.forEach { it.track(event) }
    }

    fun trackSmsCodeConfirmed() = track("sms_code", "confirmed")

    fun onRegistrationOpened() = track("registration", "opened")

    fun onMainOpened() = track("main", "opened")

    fun onCodeFormatSwitch() = track("main", "code_format_switch")

    fun onSettingsClick() = track("main", "settings_click")

    fun onHelpClick() = track("main", "help_click")

    fun onTermsClick() = track("main", "terms_click")

    fun onPromoClick() = track("main", "promo_click")

    fun logProfileUpdated() = track("profile", "updated")

    fun trackAgreementProgramClick() = track("info", "agreement_program_click")

    fun trackPersonalDataClick() = track("info", "personal_data_click")

    fun trackSupportClick() = track("info", "support_click")

    fun trackFaqClick() = track("info", "faq_click")

    fun trackConditionsClick() = track("info", "conditions_click")

    fun trackCashBackRulesClick() = track("info", "cashback_rules_click")

    fun trackHelpClick() = track("info", "help_click")

    fun logBmsAgreementProgramClick() = track("legal_documents", "bms_agreement_program_click")

    fun logBmsPolicyClick() = track("legal_documents", "bms_policy_click")
}
