/*
 * Shows the outcome of an express ticket payment: a Moxy presenter, built from an injected Dagger
 * provider, drives this fragment through showProgress, showPaymentSuccess and showPaymentFailed.
 * The fragment must be made with newInstance, because onPostCreate reads the serialized
 * ShowTicketData from its arguments and passes it to the presenter. On success it fills the ticket
 * summary and passenger list, switching texts when any passenger is a beneficiary.
 */
package paymentresult

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.express2.ExpressBookingData
import app.express2.ExpressPersonalData
import app.model2.ShowTicketData
import app.passengers.ExpressPassengerAdapter
import app.ui.base.BaseFragment
import extensions.gone
import extensions.setSpannedText
import extensions.visible
import extensions.visibleIf
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.paymentresult.DrabeViaResultPresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_express_payment_result.*
import moxy.ktx.moxyPresenter
import rail.ticket.PassengerType
import javax.inject.Provider

class DrabeViaResultFragment : BaseFragment(), DrabeViaResultView {

    @Inject
    lateinit var presenterProvider: Provider<DrabeViaResultPresenter>

    /**
     * The moxyPresenter delegate calls the provider, so onAttach's injection has to happen before
     * the presenter is created.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private val adapter = ExpressPassengerAdapter(false, hasExtraInfo = true)

    override fun getLayoutId(): Int {
        return R.layout.fragment_express_payment_result
    }

    override fun setupViews() {
        setupRecyclerView()
        continueButton.setOnClickListener(::onContinueClicked)
    }

    override fun showProgress(inProgress: Boolean) {
        progress.visibleIf(inProgress)
    }

    override fun showPaymentFailed() {
        paymentFailedLayout.visible()
    }

    override fun showPaymentSuccess(data: ExpressBookingData, passengers: List<ExpressPersonalData>) {
        paymentSuccessLayout.visible()

        showTicket(data)
        updatePassengers(passengers)
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so presenterProvider is set before the base fragment's
        // lifecycle goes on.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onPostCreate() {
        arguments?.let {
            // Runs only when arguments exist; a missing or wrongly typed SHOW_TICKET_KEY value
            // makes the !! throw. API 33 and later use the typed getSerializable, older versions
            // cast.
            presenter.initShowTicketData(
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(SHOW_TICKET_KEY, ShowTicketData::class.java)
                } else {
                    it.getSerializable(SHOW_TICKET_KEY) as? ShowTicketData
                })!!
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showTicket(data: ExpressBookingData) {
        ticketsInfo.setTicketInfo(data)
        thanksText.text = getString(R.string.thanks_ticket_price, data.price)

        val text = getString(R.string.ticket_paid, data.price)
        // Bolds the price plus the two characters before it: for a 20-character text and price
        // "150", the span runs from 15 to 20.
        paidPrice.setSpannedText(
            text = text,
            start = text.length - data.price.length - 2,
            end = text.length,
            font = R.font.roboto_bold
        )

        // Stops at the first beneficiary; a single one is enough to switch the texts below.
        var benefitFound = false
        for (passenger in data.passengers) {
            if (passenger.passengerType == PassengerType.BENEFICIARY) {
                benefitFound = true
                break
            }
        }

        // Beneficiary passengers get benefit-specific texts
        if (benefitFound) {
            // A zero price hides the paid amount and shows the ticket as arranged; the span starts
            // one character before the email so the bold covers the line break too.
            if (data.price == "0") {
                paidPrice.gone()
                paymentTitle.setText(R.string.ticket_arranged)
                ticketSendOnEmail.setCompoundDrawables(null, null, null, null)

                val text = getString(R.string.ticket_sent_to_email) + "\n" + data.email

                ticketSendOnEmail.setSpannedText(
                    text = text,
                    start = text.length - data.email.length - 1,
                    end = text.length,
                    font = R.font.roboto_bold
                )
            }

            confirmationDescription.text = getString(R.string.benefit_confirmation_desc)
            onBoardingComment.text = getString(R.string.on_boarding_train_comment_snils)
        }
    }

    private fun setupRecyclerView() {
        passengersList.adapter = adapter
        passengersList.layoutManager = LinearLayoutManager(context)
    }

    private fun updatePassengers(passengers: List<ExpressPersonalData>) {
        adapter.setItems(passengers, true)
    }

    private fun onContinueClicked(view: View) {
        presenter.navigateBack()
    }

    companion object Factory {
        /**
         * Bundle key shared by newInstance when writing and onPostCreate when reading.
         */
        private const val SHOW_TICKET_KEY = "SHOW_TICKET_KEY"

        fun newInstance(showTicketData: ShowTicketData): DrabeViaResultFragment {
            val fragment = DrabeViaResultFragment()
            val arguments = Bundle()
            arguments.putSerializable(SHOW_TICKET_KEY, showTicketData)
            fragment.arguments = arguments
            return fragment
        }
    }

}
