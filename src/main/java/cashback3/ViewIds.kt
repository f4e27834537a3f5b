/*
 * Maps short names to the view ids used in the cashback layouts, exposed through @JvmField as
 * static fields for Java. Several names copy the id's own spelling and others rename it, so a
 * search for a view should check both forms.
 */
package cashback3

import io.welleria.android.timetable.R

/**
 * View ids of the cashback layouts.
 */
object ViewIds {
    /**
     * Each id resolves only in a layout that declares it; findViewById with an id from another
     * layout returns null, so the toolbar ids here and below are not interchangeable.
     */
    @JvmField val IncludedToolbarId = R.id.included_toolbar_id
    @JvmField val PageId = R.id.page_id
    @JvmField val ProgressId = R.id.progress_id
    @JvmField val ToolbarId = R.id.toolbar_id
    @JvmField val actionBtn = R.id.action_btn
    @JvmField val addressLabel = R.id.address_label
    @JvmField val addressesContainer = R.id.addresses_container
    @JvmField val addressesLayout = R.id.addresses_layout
    @JvmField val agreementProgram = R.id.agreement_program
    @JvmField val balance = R.id.balance
    /**
     * baseContent and base_content hold the same id, R.id.base_content, so either name finds the
     * same view.
     */
    @JvmField val baseContent = R.id.base_content
    @JvmField val base_content = R.id.base_content
    @JvmField val bonusLabel = R.id.bonus_label
    @JvmField val cardsInfo = R.id.cards_info
    @JvmField val cashBackRules = R.id.cash_back_rules
    @JvmField val certificatesBtn = R.id.certificates_btn
    @JvmField val conditions = R.id.conditions
    @JvmField val container = R.id.container
    @JvmField val contentView = R.id.content_view
    @JvmField val date = R.id.date
    @JvmField val descriptionText = R.id.description_text
    @JvmField val descriptionView = R.id.description_view
    @JvmField val emailList = R.id.email_list
    @JvmField val faq = R.id.faq
    @JvmField val first_name = R.id.first_name
    @JvmField val fragmentContainer = R.id.fragment_container
    @JvmField val groupLayout = R.id.group_layout
    @JvmField val help = R.id.help
    @JvmField val hiding_card_mask = R.id.hiding_card_mask
    @JvmField val home = R.id.home
    @JvmField val itemSwitch = R.id.item_switch
    @JvmField val itemTitle = R.id.item_title
    @JvmField val last_name = R.id.last_name
    @JvmField val legalInfoView = R.id.legal_info_view
    @JvmField val logoIcon = R.id.logo_icon
    @JvmField val logoImage = R.id.logo_image
    @JvmField val logoView = R.id.logo_view
    @JvmField val next = R.id.next
    @JvmField val offerBtn = R.id.offer_btn
    @JvmField val offerTitleLabel = R.id.offer_title_label
    @JvmField val partnerNameLabel = R.id.partner_name_label
    @JvmField val partnersList = R.id.partners_list
    @JvmField val personalData = R.id.personal_data
    /**
     * phone, phoneLayout and phoneText are three separate ids; which view each names depends on
     * the layout that declares it.
     */
    @JvmField val phone = R.id.phone
    @JvmField val phoneLayout = R.id.phone_layout
    @JvmField val phoneText = R.id.phone_text
    @JvmField val photoView = R.id.photo_view
    @JvmField val progress = R.id.progress
    @JvmField val pushList = R.id.push_list
    @JvmField val siteLayout = R.id.site_layout
    @JvmField val support = R.id.support
    @JvmField val switchEnableNotifications = R.id.switch_enable_notifications
    @JvmField val switchNewPartners = R.id.switch_new_partners
    @JvmField val switchOperations = R.id.switch_operations
    @JvmField val switchPersonalSales = R.id.switch_personal_sales
    @JvmField val switchSales = R.id.switch_sales
    @JvmField val time = R.id.time
    @JvmField val titleLabel = R.id.title_label
    @JvmField val titleText = R.id.title_text
    @JvmField val toolbar = R.id.toolbar
    @JvmField val toolbar_title = R.id.toolbar_title
    @JvmField val sortIcon = R.id.sort_icon
    @JvmField val sortTitle = R.id.sort_title
}
