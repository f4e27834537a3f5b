/*
 * Hosts the partners screen as a Moxy view. PartnersPresenter drives a toolbar, a filter dialog, a
 * sorting bottom sheet, and two child fragments: a list and a map. Injection runs in onAttach;
 * onViewReady then wires the toolbar, dialog, sheet and click listeners, and adds the list
 * fragment once. User actions go to the presenter, which answers through PartnersView calls.
 * setCompact swaps list and map, flips the visible menu item and animates the sort layout. The
 * dialog held in progressDialog shows filters through the shared adapter, and the bottom sheet's
 * SortingRecyclerView sends picks back to presenter.setSorting.
 */
package partners

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import io.welleria.android.timetable.R
import app.injection.HasServiceInjector
import dagger.android.support.AndroidSupportInjection as Injector
import app.screens.BackHandler
import app.screens.BaseFragment
import app.ui.widgets.SortingRecyclerView
import app.util2.dpToPx
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import partner.view.SortOrder
import app.partners.view.PartnersListFragment
import partners.pager.map.PartnersMapFragment
import ru.lorririx.cashback.domain.PartnersFilter
import ru.lorririx.cashback.ui.partners.PartnersPresenter
import ui.text.buildDialog
import ui.text.gone
import extensions.setVisible
import ui.text.visible

class PartnersFragment : BaseFragment(), PartnersView, BackHandler, HasServiceInjector {

    @Inject
    lateinit var presenterProvider: Provider<PartnersPresenter>

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * The factory runs when Moxy needs a new presenter under this name, so presenterProvider must
     * already be injected.
     */
    private val presenter: PartnersPresenter by moxyPresenter(
        name = PartnersPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    private var progressDialog: AlertDialog? = null
    private var bottomSheet: BottomSheetDialog? = null

    private var sortingView: SortingRecyclerView? = null
    private val adapter = PartnersFilterAdapter()
    /**
     * True while compact, which shows the sort menu item and hides the filter item;
     * onPrepareOptionsMenu reads it.
     */
    private var collapsed = true

    override fun getLayoutResId() = R.layout.fragment_partners

    /**
     * collapsed is set before invalidateOptionsMenu so the rebuilt menu sees the new value.
     * Example: compact true gives 8 dp horizontal padding on toolbar_buttons, shows the map and
     * the sort layout; false gives 0 padding and the list.
     */
    override fun setCompact(compact: Boolean) {
        collapsed = compact
        requireActivity().invalidateOptionsMenu()
        switchChildFragment(compact)
        val padding = dpToPx(
            if (compact) 8 else 0,
            resources
        )
        view!!.findViewById<LinearLayout>(R.id.toolbar_buttons).setPadding(padding, 0, padding, 0)
        animateSortLayout(compact)
    }

    /**
     * The adapter is also the one in the dialog's recycler, so these filters appear there.
     */
    override fun showFilters(filters: List<PartnersFilter>) {
        view!!.findViewById<FrameLayout>(R.id.filterBtn).visible()
        adapter.setFilters(filters)
    }

    /**
     * Both calls are null-safe, so nothing happens before setupBottomSheet has run.
     */
    override fun showSorting(sorting: SortOrder) {
        sortingView?.setSorting(sorting)
        bottomSheet?.show()
    }

    /**
     * Closes the dialog held in progressDialog, the one containing the filter list; bottomSheet is
     * left as it is.
     */
    override fun dismissBottomSheet() {
        progressDialog?.dismiss()
    }

    /**
     * Closes the filter dialog first so it is not left open after its button disappears.
     */
    override fun hideFilterButton() {
        dismissBottomSheet()
        view!!.findViewById<FrameLayout>(R.id.filterBtn).gone()
    }

    override fun setContentTopMargin(topMargin: Int) {
        showSnackbar(view!!.findViewById<RelativeLayout>(R.id.baseContent), topMargin)
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    /**
     * The back press counts as handled only when presenter.collapseFilters returns true.
     */
    override fun isBackHandled(): Boolean {
        return presenter.collapseFilters()
    }

    override fun showBottomSheet() {
        progressDialog?.show()
    }

    /**
     * The zeros leave the left, top and bottom drawables empty, so only the sort icon appears, on
     * the right.
     */
    override fun updateSortingLabel(sorting: SortOrder) {
        view!!.findViewById<TextView>(R.id.sort_label).run {
            setText(sorting.titleRes)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, sorting.iconRes, 0)
        }
    }

    /**
     * Exactly one of the filter and sort items is visible, chosen by collapsed.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.item_filter).isVisible = !collapsed
        menu.findItem(R.id.item_sort).isVisible = collapsed
    }

    /**
     * Injects before super.onAttach so presenterProvider is set before Moxy can ask it for a
     * presenter.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_partners, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.item_sort -> {
                onSortMenuSelected()
                true
            }
            item.itemId == R.id.item_filter -> {
                presenter.showFilters()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs for each new view, so the dialog and bottom sheet are rebuilt every time. A filterBtn
     * click goes to onSortingClick, and a sort_label click goes to onResetClick.
     */
    override fun onViewReady() {
        setHasOptionsMenu(true)
        setupToolbar(view!!.findViewById(R.id.toolbar))
        setTitleRes(R.string.partners)
        createDialog()
        setupBottomSheet()
        with(view!!) {
            findViewById<FrameLayout>(R.id.filterBtn).setOnClickListener(::onSortingClick)
            findViewById<TextView>(R.id.sort_label).setOnClickListener(::onResetClick)
        }

        // After recreation the container already holds the restored list fragment, and this check
        // keeps it from being added twice.
        if (childFragmentManager.findFragmentById(R.id.listContainer) == null) {
            val partnerFragment = PartnersListFragment()
            childFragmentManager.beginTransaction()
                .add(R.id.listContainer, partnerFragment)
                .commit()
        }
    }

    /**
     * Closes both dialogs so neither outlives the view. bottomSheet and sortingView stay set until
     * the next onViewReady replaces them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissDialog()
        dismissBottomSheet()
        progressDialog = null
    }

    /**
     * Inflated with a null parent because the layout goes into a dialog, not into the fragment's
     * hierarchy.
     */
    private fun createDialog() {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_filter, null, false)
        progressDialog = buildDialog(customView = dialogView)
        with(dialogView) {
            val recyclerView = findViewById<RecyclerView>(R.id.recycler)
            val sortButton = findViewById<TextView>(R.id.sort_button)
            val filterButton = findViewById<TextView>(R.id.filter_button)
            sortButton.setOnClickListener(::onSortClick)
            filterButton.setOnClickListener(::onFilterClick)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
        // Drops the dialog's title bar; the feature has to be requested before the dialog is
        // shown.
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private fun onSortClick(view: View) {
        presenter.openSearch()
    }

    /**
     * No selection is passed here; the adapter has already written check states into the filter
     * objects given to showFilters.
     */
    private fun onFilterClick(view: View) {
        presenter.applyFilters()
    }

    /**
     * Dismisses only when the sheet is showing; a null sheet is skipped.
     */
    private fun dismissDialog() {
        if (bottomSheet?.isShowing == true) {
            bottomSheet?.dismiss()
        }
    }

    /**
     * Choosing an order sends it to presenter.setSorting and closes the sheet.
     */
    private fun setupBottomSheet() {
        bottomSheet = BottomSheetDialog(requireContext())
        sortingView = SortingRecyclerView(requireContext())
        bottomSheet?.setContentView(sortingView!!)
        sortingView?.setClickListener {
            presenter.setSorting(it)
            bottomSheet?.dismiss()
        }
    }

    private fun onSortingClick(view: View) {
        presenter.showProgress()
    }

    private fun onResetClick(view: View) {
        presenter.refreshSorting()
    }

    /**
     * Closes the sort sheet before asking the presenter to hide the filters.
     */
    private fun onSortMenuSelected() {
        dismissDialog()
        presenter.hideFilters()
    }

    /**
     * Both views share one 150 ms linear transition. beginDelayedTransition runs before each
     * change so it can capture the starting layout. Example: show true makes sortLayout visible
     * and narrows filterBtn to wrap its content; false hides sortLayout and stretches filterBtn to
     * full width.
     */
    private fun animateSortLayout(show: Boolean) {
        val transition = AutoTransition().apply {
            duration = 150L
            startDelay = 0L
            interpolator = LinearInterpolator()
        }
        val filter = requireView().findViewById<FrameLayout>(R.id.sortLayout)
        TransitionManager.beginDelayedTransition(filter, transition)
        filter.setVisible(show)
        val layout = view!!.findViewById<FrameLayout>(R.id.filterBtn)
        TransitionManager.beginDelayedTransition(layout, transition)
        // The safe cast leaves the width unchanged if the params are not MarginLayoutParams.
        with(layout.layoutParams as? MarginLayoutParams) {
            this?.width = if (show) WRAP_CONTENT else MATCH_PARENT
        }
    }

    /**
     * collapsed true hides the list and shows the map; false does the reverse. If the list
     * fragment is absent, the transaction only adds the map and toggles nothing.
     */
    private fun switchChildFragment(collapsed: Boolean) {
        val partnerFragment = childFragmentManager.findFragmentById(R.id.listContainer)
        with(childFragmentManager) {
            val existingMapFragment = findFragmentById(R.id.mapContainer)
            beginTransaction().apply {
                // The map fragment is added in the same transaction that toggles visibility
                val mapFragment = existingMapFragment ?: PartnersMapFragment().also {
                    add(R.id.mapContainer, it)
                }
                partnerFragment?.let {
                    if (collapsed) {
                        hide(it).show(mapFragment)
                    } else {
                        hide(mapFragment).show(it)
                    }
                }
                commit()
            }
        }
    }

    /**
     * Returns a fresh instance with no arguments.
     */
    companion object Factory {
        fun create(): PartnersFragment {
            return PartnersFragment()
        }
    }

}
