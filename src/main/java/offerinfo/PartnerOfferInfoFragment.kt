/*
 * Shows one partner offer. newInstance puts the offer in the fragment arguments under OFFER_KEY.
 * onViewReady sets up the toolbar and passes that offer to a Moxy presenter, which comes from an
 * injected provider. showOffer fills four text views from the offer and wires a button that opens
 * the offer link. Injection has to finish in onAttach before the presenter delegate first asks the
 * provider.
 */
package offerinfo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.screens.BaseFragment
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import details.PartnerOfferInfoView
import extensions.setVisible
import io.welleria.android.timetable.R
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import partner.view.OfferViewData
import ru.lorririx.cashback.ui.partners.offerinfo.PartnerOfferInfoPresenter

/**
 * A partner's offer: partner, title, description, bonus and a link to the partner's page.
 */
class PartnerOfferInfoFragment : BaseFragment(), PartnerOfferInfoView {

    @Inject
    lateinit var presenterProvider: Provider<PartnerOfferInfoPresenter>

    /**
     * The moxyPresenter delegate calls the provider only when it needs a new presenter, so
     * presenterProvider must be injected before then.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // This runs before super.onAttach so the provider field is set before any later lifecycle
        // step touches the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_partner_offer_info

    override fun onViewReady() {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        setTitleRes(R.string.partner_offers_title)
        // If the arguments or the parcelable are missing, the presenter receives null.
        presenter.setOffer(arguments?.getParcelable(OFFER_KEY))
    }

    override fun showOffer(offer: OfferViewData) {
        // If the fragment has no view at this point, the offer is not drawn and nothing fails.
        val view = view ?: return
        view.findViewById<TextView>(R.id.offer_partner).text = offer.partnerName
        view.findViewById<TextView>(R.id.offer_title).text = offer.offerTitle
        view.findViewById<TextView>(R.id.offer_info).text = offer.offerInfo
        view.findViewById<TextView>(R.id.offer_bonus).text = offer.bonus
        view.findViewById<MaterialButton>(R.id.offer_open).apply {
            // An empty offerUrl hides the button, but the click listener below is set in both
            // cases.
            setVisible(offer.offerUrl.isNotEmpty())
            setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(offer.offerUrl))) }
        }
    }

    companion object {
        private const val OFFER_KEY = "OFFER_KEY"

        /**
         * The offer goes through a Bundle, so it is restored from the arguments after the fragment
         * is re-created.
         */
        fun newInstance(offer: OfferViewData): PartnerOfferInfoFragment = PartnerOfferInfoFragment().apply {
            arguments = Bundle().apply { putParcelable(OFFER_KEY, offer) }
        }
    }
}
