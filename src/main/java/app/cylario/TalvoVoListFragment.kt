/*
 * A screen that lists passengers whose tickets can be returned. It lets the user return all
 * tickets, return the selected ones or close, and each button is forwarded to a Moxy presenter
 * built from an injected provider. The presenter drives the screen through setReturnAllVisible and
 * showPassengers. Selection lives in the passenger items inside the adapter, and an automatically
 * selected companion opens an alert dialog. Views are looked up through a per-view cache that is
 * cleared when the view is destroyed.
 */
package app.cylario

import app.timetable.main.NavigationIcon
import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.express2.ExpressTicketViewData
import app.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.returntickets.list.TalvoVoListPresenter
import io.welleria.android.timetable.R.id as ViewIds
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import views.ViewUtils

class TalvoVoListFragment : BaseFragment(), TalvoVoListView {

    @Inject
    lateinit var presenterProvider: Provider<TalvoVoListPresenter>
    /**
     * Moxy builds the presenter lazily through the provider, so presenterProvider must already be
     * injected when it is first needed.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * When a companion is auto-selected, this shows CompanionCheckedDialog unless createDialog
     * (createAlertDialog) returns null. Its button dismisses that same dialog.
     */
    private val passengerAdapter: PassengerReturnAdapter = PassengerReturnAdapter(
        onCompanionAutoChecked = {
            createAlertDialog()?.let { d ->
                d.setView(
                    CompanionCheckedDialog(requireContext(), onBtnClicked = { d.dismiss() })
                )
                d.show()
            }
        }
    )

    override fun getLayoutId(): Int = R.layout.fragment_express_return_list

    override fun setupViews() {
        setToolBar(findView<Toolbar>(ViewIds.toolbar)!!, NavigationIcon.BACK_BUTTON)
        setupRecycler()

        // Return-all maps to onSubmitAllClick, return-selected to onSubmitSelectedClick and close
        // to onCloseClick. Follow the bodies rather than the handler names.
        findView<MaterialButton>(ViewIds.returnAllTickets)!!.setOnClickListener { view ->
            onConfirmClicked(view)
        }
        findView<MaterialButton>(ViewIds.returnSelectedTickets)!!.setOnClickListener { view ->
            onRefundClicked(view)
        }
        findView<MaterialButton>(ViewIds.closeButton)!!.setOnClickListener { view ->
            onCancelClicked(view)
        }
    }

    private fun onCancelClicked(view: View) {
        presenter.onCloseClick()
    }

    private fun onRefundClicked(view: View) {
        presenter.onSubmitSelectedClick()
    }

    private fun onConfirmClicked(view: View) {
        presenter.onSubmitAllClick()
    }

    override fun setReturnAllVisible(value: Boolean) {
        ViewUtils.setVisible(findView<MaterialButton>(ViewIds.returnAllTickets)!!, value)
    }

    override fun showPassengers(passengers: List<ExpressTicketViewData>) {
        // Passes true for showAll on every call, so each row's document info always receives true.
        passengerAdapter.setPassengers(passengers, true)
    }

    private fun setupRecycler() {
        findView<RecyclerView>(ViewIds.passengerList)!!.adapter = passengerAdapter
        findView<RecyclerView>(ViewIds.passengerList)!!.layoutManager = LinearLayoutManager(context)
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the provider field is filled before the fragment's
        // creation steps can ask for the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy. Clearing the cache stops findView
        // from returning them after the view is recreated.
        clearViewCache()
    }

    private var viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun clearViewCache() {
        viewCache.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findView(id: Int): T? {
        // Checks the cache first, then the current view hierarchy. Only found views are stored.
        // With no view yet the result is null, and the callers' !! then throws.
        val viewObj = viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
        return viewObj as T?
    }
}
