/*
 * Screen with two lists of subscription switches, push and email, each in its own RecyclerView and
 * SubscriptionsAdapter. onAttach injects the presenter provider, and Moxy's delegate creates the
 * presenter from it under a tag built from the presenter class name. onViewReady wires both lists
 * and sends each tap, with row position and new state, to the presenter's push or email toggle.
 * The presenter answers through SubscribeView: showSubscriptions hides the progress bar, shows the
 * content and fills both adapters, while showSubtitle shows a snackbar.
 */
package ui.subscribe

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.MoxyKtxDelegate
import cashback3.LayoutIds
import cashback3.PartnerScreen
import cashback3.ViewIds
import ru.lorririx.cashback.ui.info.subscribe.CashBackSubscribePresenter
import subscription.SubscriptionItem
import extensions.setVisible

internal class SubscribeFragment : BaseFragment(), SubscribeView {
    override fun getLayoutResId(): Int = LayoutIds.subscriptionsFragment
    @set:Inject
    internal lateinit var presenterProvider: Provider<CashBackSubscribePresenter>
    /**
     * The lambda builds the presenter from presenterProvider, so injection must have run before
     * the delegate first asks for it.
     */
    private val presenter: CashBackSubscribePresenter by
    MoxyKtxDelegate(mvpDelegate, CashBackSubscribePresenter::class.java.name + ".presenter") {
        presenterProvider.get()
    }
    /**
     * The adapters are fields of the fragment, not of the view, so they keep their lists if the
     * view is rebuilt while the fragment lives.
     */
    private val pushAdapter: SubscriptionsAdapter =
            SubscriptionsAdapter()
    private val emailAdapter: SubscriptionsAdapter =
            SubscriptionsAdapter()

    override fun onViewReady() {
        super.onViewReady()
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setupToolbar(toolbar)
        setTitleRes(PartnerScreen.subscriptionsTitle)
        requireView().findViewById<RecyclerView>(ViewIds.pushList).layoutManager =
                LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(ViewIds.emailList).layoutManager =
                LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(ViewIds.pushList).adapter = pushAdapter
        requireView().findViewById<RecyclerView>(ViewIds.emailList).adapter = emailAdapter

        // The positions are indexes into the list last passed to that adapter, so the presenter
        // must map them against the same push or email order.
        pushAdapter.setCheckedListener({position, checked -> presenter.togglePushSetting(position, checked)})
        emailAdapter.setCheckedListener({position, checked ->  presenter.toggleEmailSetting(position, checked)})

    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the provider is set before any later lifecycle
        // step reads the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun showSubscriptions(pushSubs: List<SubscriptionItem>, emailSubs: List<SubscriptionItem>) {
        requireView().findViewById<ProgressBar>(ViewIds.progress)
                .setVisible(false)

        requireView().findViewById<LinearLayout>(ViewIds.contentView)
                .setVisible(true)

        pushAdapter.setSubscriptions(pushSubs)
        emailAdapter.setSubscriptions(emailSubs)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The message appears as a snackbar anchored to the base content layout.
     */
    override fun showSubtitle(@StringRes resId: Int) {
        val view = requireView().findViewById<RelativeLayout>(ViewIds.baseContent)
        showSnackbar(view, resId)
    }

    companion object
}
