/*
 * Shows one partner's details. The partner name comes from the fragment arguments, and the Moxy
 * presenter loads that partner and calls showPartner. showPartner fills the photo, logo, texts,
 * buttons, site, phone and address list from PartnerInfoViewData, and button clicks go back to the
 * presenter. Every view lookup uses requireView, so these methods may only run while the fragment
 * has a view. Layout change animations are switched on only after the photo is placed, or at once
 * when there is no photo.
 */
package app.partnerinfo

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection as Injector
import app.screens.BaseFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.lorririx.cashback.ui.partners.info.PartnerInfoPresenter
import ru.lorririx.cashback.ui.widget.ExpandableAddressView
import ru.lorririx.cashback.ui.widget.ExpandableTitledTextView
import ru.lorririx.cashback.ui.widget.ExpandableView
import extensions.setVisible
import util.InputValidator
import cashback3.LayoutIds
import cashback3.PartnerScreen
import cashback3.ViewIds
import partner.view.PartnerInfoViewData

class PartnerInfoFragment : BaseFragment(), PartnerInfoView {

    /**
     * Конструктор
     */
    companion object {

        private const val EXTRA_PARTNER_NAME = "extra_partner_name"

        /**
         * Stores the partner name in the arguments bundle so it survives recreation. onViewReady
         * reads it back with the same key.
         */
        fun newInstance(partnerName: String): PartnerInfoFragment {
            val fragment = PartnerInfoFragment()
            val args = Bundle()
            args.putString(EXTRA_PARTNER_NAME, partnerName)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Компоненты
     */

    @Inject
    lateinit var presenterProvider: Provider<PartnerInfoPresenter>

    /**
     * Moxy creates the presenter through presenterProvider, so injection must have run before this
     * delegate asks for it.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun getLayoutResId(): Int
        = LayoutIds.fragment_partner_info

    /**
     * Жизненный цикл
     */

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is already set when the
        // fragment's creation steps ask moxyPresenter for its presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewReady() {
        super.onViewReady()

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setupToolbar(toolbar)
        setTitle("")

        requireView().findViewById<MaterialButton>(ViewIds.actionBtn).setOnClickListener(::onActionButtonClick)
        requireView().findViewById<MaterialButton>(ViewIds.certificatesBtn).setOnClickListener(::onCertificatesClick)
        requireView().findViewById<MaterialButton>(ViewIds.offerBtn).setOnClickListener(::onOfferClick)

        // Collapsed text shows at most 4 lines and expanded text shows every line, so a 10-line
        // description grows from 4 to 10 lines.
        requireView().findViewById<ExpandableView>(ViewIds.descriptionView).onStateChangedListener = { expanded ->
            val textView = requireView().findViewById<TextView>(ViewIds.descriptionText)
            textView.maxLines = if (expanded) textView.lineCount else 4
        }

        // A missing argument passes null to the presenter.
        presenter.loadPartner(arguments?.getString(EXTRA_PARTNER_NAME))
    }


    /**
     * Отображение
     */

    override fun showPartner(partner: PartnerInfoViewData) {
        setTitle(partner.title)

        showPhoto(partner.photoUrl)
        showLogo(partner.logoUrl)

        requireView().findViewById<TextView>(ViewIds.titleText).text = partner.title
        // A null or empty bonus hides the label. The shown text is trimmed.
        requireView().findViewById<TextView>(ViewIds.bonusLabel).setVisible(partner.bonus?.isNotEmpty() == true)
        requireView().findViewById<TextView>(ViewIds.bonusLabel).text = partner.bonus?.trim()

        // The offer button follows the boolean actions flag, while the certificates button needs a
        // link that is neither null nor empty.
        requireView().findViewById<MaterialButton>(ViewIds.offerBtn).setVisible(partner.actions)
        requireView().findViewById<MaterialButton>(ViewIds.certificatesBtn).setVisible(partner.certificatesLink?.isNotEmpty() == true)
        requireView().findViewById<ExpandableView>(ViewIds.descriptionView).setVisible(partner.description.isNotEmpty())
        requireView().findViewById<TextView>(ViewIds.descriptionText).text = partner.description
        requireView().findViewById<ExpandableTitledTextView>(ViewIds.legalInfoView).setVisible(partner.juristicInfo.isNotEmpty())
        requireView().findViewById<ExpandableTitledTextView>(ViewIds.legalInfoView).setTitleAndText(
            title = getString(PartnerScreen.partners_extra_info),
            text = partner.juristicInfo
        )

        showSite(partner.siteUrl)
        showPhone(partner.phone)
        showAddresses(partner.addresses)

        // Отображаем все сразу
        requireView().findViewById<LinearLayout>(ViewIds.groupLayout).setVisible(true)
    }

    /**
     * Загружает фото
     */
    private fun showPhoto(url: String) {

        val imageView = requireView().findViewById<ImageView>(ViewIds.photoView)
        imageView.setVisible(url.isNotEmpty())

        if (url.isNotEmpty()) {
            // Glide loads and crops the photo, and PhotoLoadListener enables layout transitions
            // once it is shown. With no URL the photo view is hidden and transitions are enabled
            // right away.
            Glide.with(imageView).load(url).listener(PhotoLoadListener()).centerCrop().into(imageView)
        } else {
            setupLayoutTransitions()
        }
    }

    /**
     * Отображает логотип
     */
    private fun showLogo(url: String) {
        val imageView = requireView().findViewById<ImageView>(ViewIds.logoIcon)
        imageView.setVisible(url.isNotEmpty())

        if (url.isNotEmpty()) {
            Glide.with(imageView).load(url).into(imageView)
        }
    }

    /**
     * Отображает сайт
     */
    private fun showSite(url: String) {
        // A null result from normalizeUrl hides the site row. A click opens the normalized URL
        // through an ACTION_VIEW intent.
        val site = InputValidator.normalizeUrl(url)
        requireView().findViewById<FrameLayout>(ViewIds.siteLayout).setVisible(site != null)
        requireView().findViewById<FrameLayout>(ViewIds.siteLayout).setOnClickListener {
            openSite(site)
        }
    }

    private fun openSite(url: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Отображает номер телефона
     */
    private fun showPhone(phone: String) {
        // An empty phone hides the row. A click opens the dialer filled with tel: plus the raw
        // number, without placing the call.
        requireView().findViewById<FrameLayout>(ViewIds.phoneLayout).setVisible(phone.isNotEmpty())
        requireView().findViewById<TextView>(ViewIds.phoneText).text = phone
        requireView().findViewById<FrameLayout>(ViewIds.phoneLayout).setOnClickListener {
            dialPartnerPhone(phone)
        }
    }

    private fun dialPartnerPhone(phone: String?) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /**
     * Отображает адреса и для каждого элемента верстает нужный view
     */
    private fun showAddresses(addresses: List<PartnerInfoViewData.TitledList>) {
        requireView().findViewById<LinearLayout>(ViewIds.addressesLayout).setVisible(
            addresses.isNotEmpty()
        )
        // Clearing old rows first keeps repeated showPartner calls from adding duplicate
        // addresses.
        requireView().findViewById<LinearLayout>(ViewIds.addressesContainer).removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        for (item in addresses) {
            // The row is inflated without attaching so that addView adds it only once. The
            // layout's root must be an ExpandableAddressView, or the cast fails.
            val itemView: View = inflater.inflate(LayoutIds.item_partner_address, requireView().findViewById<LinearLayout>(ViewIds.addressesContainer), false)
            (itemView as ExpandableAddressView).setAddress(item)
            requireView().findViewById<LinearLayout>(ViewIds.addressesContainer).addView(itemView)
        }
    }

    override fun showMsg(messageId: Int) {
        // The snackbar is anchored to the base content layout, so it shows within this screen.
        showSnackbar(requireView().findViewById<LinearLayout>(ViewIds.baseContent), messageId)
    }

    /**
     * События
     */

    /**
     * Обрабатывает нажатие на кнопку действия
     */
    private fun onActionButtonClick(view: View) {
        // The clicked view is received only to match the click listener signature. The handler
        // just calls the presenter's openWebsite, as the certificates and offer handlers call
        // openCurrentScreen and openMap.
        presenter.openWebsite()
    }

    private fun onCertificatesClick(view: View) {
        presenter.openCurrentScreen()
    }

    /**
     * Обрабатывает нажатие на кнопку оффера
     */
    private fun onOfferClick(view: View) {
        presenter.openMap()
    }

    /**
     * Обрабатывает событие загрузки фото
     */
    private fun onPhotoLoaded(fragment: PartnerInfoFragment) {
        fragment.setupLayoutTransitions()
    }

    /**
     * Включает анимацию изменения расположения элементов
     */
    private fun setupLayoutTransitions() {
        // Each container gets a fresh LayoutTransition with CHANGING enabled. Size changes inside
        // it, such as an expandable section opening, are then animated, as well as views being
        // added or removed.
        requireView().findViewById<LinearLayout>(ViewIds.groupLayout).layoutTransition = LayoutTransition()
        requireView().findViewById<LinearLayout>(ViewIds.addressesLayout).layoutTransition = LayoutTransition()
        requireView().findViewById<LinearLayout>(ViewIds.addressesContainer).layoutTransition = LayoutTransition()
        requireView().findViewById<LinearLayout>(ViewIds.groupLayout).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        requireView().findViewById<LinearLayout>(ViewIds.addressesLayout).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        requireView().findViewById<LinearLayout>(ViewIds.addressesContainer).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    private inner class PhotoLoadListener : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // The 100 ms post runs after Glide has set the image, and only then are transitions
            // enabled. The isAdded check skips this when the fragment has left its activity by
            // then.
            requireView().findViewById<LinearLayout>(ViewIds.groupLayout).postDelayed({ refreshPhotoIfAdded(this@PartnerInfoFragment) }, 100)
            // Returning false lets Glide put the image into the view itself.
            return false
        }

        /**
         * On failure no transitions are enabled, and Glide handles the error as usual.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean { return false }

        fun refreshPhotoIfAdded(fragment: PartnerInfoFragment) {
            if (fragment.isAdded) {
                onPhotoLoaded(fragment)
            }
        }
    }

}
