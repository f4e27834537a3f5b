package app.payment.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import app.model2.ShowTicketData
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.base.TrustSberWebView
import io.welleria.android.timetable.presentation.payments.payment.base.BasePaymentPresenter

/**
 * Shows the bank's pay page for the order in "showTicket" with the method "paymentTypeId" (the
 * arguments newInstance writes) and hands every page the web view finishes to the presenter, which
 * recognises the return address and polls the order status.
 */
abstract class BasePaymentFragment<P : BasePaymentPresenter<*>> : BaseFragment(), BasePaymentView {

    abstract val presenter: P

    override fun getLayoutId(): Int = R.layout.fragment_payment

    override fun onPostCreate() {
        super.onPostCreate()
        val args = requireArguments()
        val showTicketData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("showTicket", ShowTicketData::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("showTicket") as? ShowTicketData
        }!!
        presenter.start(showTicketData, args.getLong("paymentTypeId"))
    }

    override fun setupViews() {
        super.setupViews()
        setToolBar(requireView().findViewById<Toolbar>(R.id.toolbar), NavigationIcon.BACK_BUTTON)
        requireView().findViewById<WebView>(R.id.payment_web_view).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }
    }

    /**
     * The page's own client (TrustSberWebView.setOnPageFinished) hands each finished page to the
     * presenter. Set here rather than in setupViews, which DrabeViaFragment replaces; and again after
     * each attach (TrustSberWebView.onAttachedToWindow keeps a client set this way).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val page = view.findViewById<TrustSberWebView>(R.id.payment_web_view)
        page.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = handPagesToPresenter(page)
            override fun onViewDetachedFromWindow(v: View) = Unit
        })
        // The fragment's view may already be in the window when onViewCreated runs.
        if (page.isAttachedToWindow) handPagesToPresenter(page)
    }

    private fun handPagesToPresenter(page: TrustSberWebView) =
        page.setOnPageFinished { url -> presenter.onPageFinished(url) }

    override fun setLoading(value: Boolean) {
        view?.findViewById<ProgressBar>(R.id.payment_progress)?.visibility =
            if (value) View.VISIBLE else View.GONE
    }

    override fun setBasePaymentGatewayResponse(ticketId: String) {
        view?.findViewById<WebView>(R.id.payment_web_view)?.loadUrl(ticketId)
    }

    override fun showMsg(message: Int) {
        view?.let { showSnackbar(it, message) }
    }
}
