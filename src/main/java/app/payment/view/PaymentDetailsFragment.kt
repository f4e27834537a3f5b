/*
 * Hosts the payment details screen as a Moxy fragment whose presenter comes from a Dagger
 * provider. The factory packs the ticket and payment type into arguments, and onAttach injects the
 * fragment before the presenter is first needed.
 */
package app.payment.view

import android.content.Context
import android.os.Bundle

import dagger.android.support.AndroidSupportInjection
import app.model2.ShowTicketData
import app.payment.base.BasePaymentFragment

import io.welleria.android.timetable.presentation.payments.payment.PaymentPresenter

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.MoxyKtxDelegate

class PaymentDetailsFragment : BasePaymentFragment<PaymentPresenter>(), PaymentDetailsView {
    companion object Factory {
        /**
         * Stores the ticket under "showTicket" and the type id under "paymentTypeId", so any code
         * that reads them must use these exact keys.
         */
        fun newInstance(showTicketData: ShowTicketData, paymentTypeId: Long): PaymentDetailsFragment {
            val paymentDetailsFragment = PaymentDetailsFragment()

            val args = Bundle()
            args.putSerializable("showTicket", showTicketData)
            args.putLong("paymentTypeId", paymentTypeId)
            paymentDetailsFragment.arguments = args

            return paymentDetailsFragment
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<PaymentPresenter>

    /**
     * Moxy keeps the presenter under this tag and calls the provider only when it has to create
     * one, so presenterProvider must be injected before then.
     */
    override val presenter: PaymentPresenter by MoxyKtxDelegate(mvpDelegate, "${PaymentPresenter::class.java.name}.presenter") {
        presenterProvider.get()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is set as early as possible in
        // the lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
