/*
 * Gathers the cashback string resource ids under short names; as in the other id objects here,
 * @JvmField exposes each as a static field for Java callers. Every value is an Int id, so a caller
 * turns it into text with getString or hands it to a view that takes a string resource.
 */
package cashback3

import io.welleria.android.timetable.R

/**
 * String resource ids of the cashback screens (titles, labels, error messages, links).
 */
object PartnerScreen {
    /**
     * Error message ids; being plain Ints, they can travel from a presenter to its view without a
     * Context to resolve them.
     */
    @JvmField val networkError = R.string.cashback_network_error
    @JvmField val serverError = R.string.cashback_server_error
    @JvmField val unknownError = R.string.cashback_unknown_error
    @JvmField val cashBackNotAvailable = R.string.cashback_not_available
    @JvmField val incorrectSmsCode = R.string.cashback_incorrect_sms_code
    @JvmField val insuranceLoadError = R.string.cashback_insurance_load_error
    @JvmField val noTariffAvailable = R.string.cashback_no_tariff_available
    @JvmField val accessDenied = R.string.cashback_access_denied
    @JvmField val phoneInvalidError = R.string.cashback_phone_invalid
    @JvmField val agreementRequiredError = R.string.cashback_agreement_required
    /**
     * Sort option titles: alphabetical and two percent orders.
     */
    @JvmField val SORT_TITLE_ALPHABET = R.string.cashback_sort_alphabet
    @JvmField val SORT_TITLE_PERCENT = R.string.cashback_sort_percent
    @JvmField val SORT_TITLE_PERCENT_DESC = R.string.cashback_sort_percent_desc
    @JvmField val TITLE_RES = R.string.cashback_partner_site
    @JvmField val WEB_TITLE = R.string.cashback_rules_title
    /**
     * WEB_URL, base_url and settingsUrl are links kept as string resources, so their text comes
     * from the resource files, not from code.
     */
    @JvmField val WEB_URL = R.string.cashback_rules_url
    @JvmField val about_card = R.string.cashback_about_card
    @JvmField val balance_date = R.string.cashback_balance_date
    @JvmField val base_url = R.string.cashback_base_url
    @JvmField val bonusLabel = R.string.cashback_bonus_label
    @JvmField val bonusLabelSpendBan = R.string.cashback_bonus_label_spend_ban
    @JvmField val card_registration_title = R.string.cashback_card_registration_title
    @JvmField val cashBackInfo = R.string.cashback_info_title
    @JvmField val dialog_description = R.string.cashback_dialog_description
    @JvmField val dialog_positive = R.string.cashback_dialog_positive
    @JvmField val hiding_card_mask = R.string.cashback_hiding_card_mask
    @JvmField val otherPartners = R.string.cashback_other_partners
    @JvmField val partners_extra_info = R.string.cashback_partners_extra_info
    @JvmField val pushSettingsTitle = R.string.cashback_push_settings_title
    @JvmField val settingsTitle = R.string.cashback_settings_title
    @JvmField val settingsUrl = R.string.cashback_settings_url
    @JvmField val subscriptionsTitle = R.string.cashback_subscriptions_title
}
