/*
 * Payment fragment whose presenter comes from a Dagger provider through a Moxy delegate. Injection
 * runs in onAttach before the delegate asks the provider for a presenter. setupViews hides the
 * toolbar and removes the web view's margins. newInstance is the way to build it with its
 * arguments.
 */
package app.drabevia

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import dagger.android.support.AndroidSupportInjection as Injector
import app.model2.ShowTicketData
import app.payment.base.BasePaymentFragment
import io.welleria.android.timetable.R.id as ViewIds
import views.ViewUtils
import io.welleria.android.timetable.presentation.base.TrustSberWebView
import io.welleria.android.timetable.presentation.express.payment.DrabeViaPresenter
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Provider

class DrabeViaFragment : BasePaymentFragment<DrabeViaPresenter>(), DrabeViaView {

    @Inject
    lateinit var presenterProvider: Provider<DrabeViaPresenter>

    /**
     * Moxy keeps the presenter under this fixed tag, and the lambda calls the provider only when
     * Moxy needs a new instance.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        DrabeViaPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }
    override val presenter by presenterDelegate

    fun providePresenter() = presenter

    override fun setupViews() {
        ViewUtils.setVisible(requireView().findViewById<Toolbar>(ViewIds.toolbar), false)
        val layoutParams =
            requireView().findViewById<TrustSberWebView>(ViewIds.payment_web_view).layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
    }

    override fun onAttach(context: Context) {
        // Injection runs first so presenterProvider is set before any later lifecycle step reads
        // it.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(showTicketData: ShowTicketData, paymentTypeId: Long): DrabeViaFragment {
            val drabeViaFragment = DrabeViaFragment()
            // The keys are plain strings, so code reading these arguments must use exactly the
            // same names.
            val bundle = Bundle().apply {
                putSerializable("showTicket", showTicketData)
                putLong("paymentTypeId", paymentTypeId)
            }
            drabeViaFragment.arguments = bundle
            return drabeViaFragment
        }
    }
}
