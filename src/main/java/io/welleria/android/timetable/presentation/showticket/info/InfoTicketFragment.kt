/*
 * Shows information and help actions for one ticket, whose ShowTicketData arrives in the fragment
 * arguments. newInstance stores the data in a Bundle, and onPostCreate reads it back and hands it
 * to InfoTicketPresenter. setupViews routes each row's clicks to a presenter method. The presenter
 * answers through the ConfirmationView callbacks below, which show or hide the reactivation button
 * and the insurance rows.
 */
package io.welleria.android.timetable.presentation.showticket.info

import android.os.Build
import android.os.Bundle
import app.model2.ShowTicketData
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import extensions.hide
import extensions.setVisible
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.fragment_info_ticket.*
import moxy.presenter.InjectPresenter
import lannoto.ConfirmationView

class InfoTicketFragment: BaseFragment(), ConfirmationView {
    companion object Factory {
        /**
         * Stored as a Serializable under ORDER_TICKET_KEY, the key onPostCreate reads.
         */
        fun newInstance(showTicketData: ShowTicketData) =
            InfoTicketFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ORDER_TICKET_KEY", showTicketData)
                }
            }
    }

    @InjectPresenter
    lateinit var presenter: InfoTicketPresenter

    override fun onPostCreate() {
        arguments?.let { bundle ->
            val showTicketData: ShowTicketData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("ORDER_TICKET_KEY", ShowTicketData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("ORDER_TICKET_KEY") as? ShowTicketData // Для устаревших версий
            }
            // newInstance always puts the data, which the !! relies on. The data must reach the
            // presenter before its view attaches, because the presenter reads it there.
            presenter.setShowTicketData(showTicketData!!)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_info_ticket

    override fun setupViews() {
        setToolBar(toolbar, NavigationIcon.BACK_BUTTON)
        setTitleRes(R.string.menuInfoName)

        contact_button.setOnClickListener {
            presenter.onContactClick()
        }

        show_ticket_instructions.setOnClickListener {
            presenter.onInstructionsClick()
        }

        insurance_title.setOnClickListener {
            presenter.onInsuranceClick()
        }

        insurance_faq.setOnClickListener {
            presenter.onInsuranceFaqClick()
        }

        repeat_activation.setOnClickListener {
            presenter.onReactivationClick()
        }
    }

    /**
     * The flag sets the visibility of repeat_activation.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        repeat_activation.setVisible(enabled)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showContent() {
        show_ticket_instructions.isEnabled = true
    }

    override fun showErrorText(url: String) {
        openUrl(url)
    }

    /**
     * Hides both insurance rows and their separators. The presenter calls this when the ticket has
     * no policy URL.
     */
    override fun showEmptyState() {
        insurance_separator.hide()
        insurance_title.hide()
        insurance_faq_separator.hide()
        insurance_faq.hide()
    }
}
