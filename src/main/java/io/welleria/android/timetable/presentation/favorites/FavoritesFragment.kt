/*
 * Shows the saved Favorites in a reorderable RecyclerView as a Moxy view and passes each user
 * action on to FavoritesPresenter. The presenter drives the screen back through the FavoritesView
 * callbacks. onPostCreate builds the adapter and the periodic refresher. setupViews then attaches
 * that adapter, so it relies on onPostCreate having run first. The edit, apply and direction
 * toolbar buttons are fetched in onCreateOptionsMenu, and setOneWayMode recomputes their
 * visibility from the shared oneWay and swipeEnabled flags. The refresher runs only between
 * onStart and onStop.
 */
package io.welleria.android.timetable.presentation.favorites

import android.content.DialogInterface
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.TooltipCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BaseFragment
import app.decor.MarginItemDecoration
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import favorites.FavoritesAdapter
import favorites.FavoritesItemTouchCallback
import favorites.FavoritesView
import io.welleria.android.timetable.R
import io.welleria.android.timetable.domain.model.Favorites
import app.timetable.main.NavigationIcon
import moxy.presenter.InjectPresenter
import app.share.PeriodicRefresher
import extensions.setVisible

class FavoritesFragment : BaseFragment(),
    FavoritesView {

    companion object {
        fun newInstance() = FavoritesFragment()

    }

    /**
     * Assigned only in onPostCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FavoritesAdapter
    /**
     * Stays null when setupViews finds no context, so onSwipeStart then starts no drag.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Built on the first showProgress call and reused; cleared in onDestroyView so a new view gets
     * a fresh dialog.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Children of the menu item's action view; null before onCreateOptionsMenu and after
     * onDestroyView, hence the null checks wherever they are used.
     */
    private var editButton: View? = null
    private var applyButton: View? = null
    private var directionButton: View? = null
    /**
     * Last mode given to setOneWayMode, reapplied when the menu is recreated or swipeEnabled
     * changes.
     */
    private var oneWay = false
    private var swipeEnabled = false
    /**
     * Picks the direction icon in onPrepareOptionsMenu and is handed back to the presenter on a
     * direction click.
     */
    private var editable = true

    @InjectPresenter
    lateinit var presenter: FavoritesPresenter
    private lateinit var favoritesAutoRefresh: PeriodicRefresher
    /**
     * Kept so the overlay's close button and showEmptyState can finish a running tutorial.
     */
    private var tutorialSequence: Spotlight? = null
    /**
     * Stored in a field so the listener can remove itself after the tutorial fires.
     */
    private var onLayoutChangeListener: View.OnLayoutChangeListener? = null

    private fun showTutorial(centerX: Float, centerY: Float, radius: Float) {
        val container =
            requireActivity().findViewById<View>(android.R.id.content) as ViewGroup
        // Spotlight is attached to the first child of the activity's content frame, not to the
        // frame itself.
        val parent = container.getChildAt(0) as ViewGroup
        val tutorialView =
            layoutInflater.inflate(R.layout.layout_favorites_tutorial, null)
        val btnTutorialClose = tutorialView.findViewById<Button>(R.id.tutorial_btn)
        // Finishes through the field, which is assigned before the sequence starts and so before
        // any click can arrive.
        btnTutorialClose.setOnClickListener { tutorialSequence?.finish() }

        val builder = Spotlight.Builder(requireActivity())
            .setContainer(parent)
            .setTargets(
                Target.Builder()
                    .setAnchor(centerX, centerY)
                    .setShape(Circle(radius))
                    .setOverlay(tutorialView)
                    .build()
            )
            .setBackgroundColorRes(R.color.appDarkBlue_translucent_90)
        tutorialSequence = builder.build()
        tutorialSequence?.start()
    }

    override fun showFavorites(favorites: List<Favorites>?) {
        adapter.setItems(favorites)
    }

    override fun showEmptyState() {
        // Only ends a running tutorial; the list itself is left unchanged.
        if (tutorialSequence != null) {
            tutorialSequence!!.finish()
        }
    }

    override fun showItemRemoved(position: Int) {
        adapter.removeItem(position)
    }

    override fun showItemDetails(details: Favorites) {
        adapter.updateItem(details)
    }

    override fun onPostCreate() {
        adapter =
            FavoritesAdapter()
        favoritesAutoRefresh = PeriodicRefresher { presenter.onAutoRefresh() }
        // Maps the adapter callbacks to the presenter: info click calls onRemoveFavoriteClick,
        // delete click calls onSwitchFavoriteClick, and a time click forwards its forward/backward
        // flag to onFavoriteClick.
        adapter.setListener(object : FavoritesAdapter.Listener {
            override fun onSwipeStart(holder: FavoritesAdapter.ItemViewHolder) {
                // A press on the drag handle starts a manual drag through the attached
                // ItemTouchHelper.
                itemTouchHelper?.startDrag(holder)
            }

            override fun onInfoClick(favorites: Favorites) {
                presenter.onRemoveFavoriteClick(favorites)
            }

            override fun onOrderChanged() {
                presenter.onMoveFavorites()
            }

            override fun onTimeClick(favorites: Favorites, forward: Boolean) {
                presenter.onFavoriteClick(favorites, forward)
            }

            override fun onDeleteClick(favorites: Favorites) {
                presenter.onSwitchFavoriteClick(favorites)
            }
        })
    }

    override fun showLoading(loading: Boolean) {
        // The loading flag is passed unchanged as the adapter's swipe-enabled state.
        adapter.setSwipeEnabled(loading)
    }

    override fun showError(errorMessage: Int) {
        val container = requireView().findViewById<LinearLayout>(R.id.favorites_content)
        showSnackbar(container, errorMessage)
    }

    override fun setRefreshing(refreshing: Boolean) {
        (requireView().findViewById<View>(R.id.swipeRefresh) as SwipeRefreshLayout)
            .isRefreshing = refreshing
    }

    override fun hideEmptyState() {
        if (alertDialog != null) {
            alertDialog!!.dismiss()
        }
    }

    /**
     * The yes button calls onCloseRequested. Because AlertDialog buttons also dismiss the dialog,
     * onDismiss follows as well.
     */
    override fun showProgress() {
        if (alertDialog == null) {
            alertDialog = createAlertDialog(
                titleRes = R.string.alert,
                descriptionRes = R.string.deleted_favorites_description,
                positiveButtonTitleRes = R.string.yes,
                positiveButtonClickListener = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> presenter.onCloseRequested() }
            )
            // createAlertDialog's result is nullable, so the dismiss listener is attached only
            // when a dialog was built.
            if (alertDialog != null) {
                alertDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog -> presenter.onDismiss() })
            }
        }
        alertDialog?.show()
    }

    override fun setEditModeEnabled(enabled: Boolean) {
        editable = enabled
        // Invalidating the menu re-runs onPrepareOptionsMenu, which swaps the direction icon to
        // match the new editable value.
        activity?.invalidateOptionsMenu()
        adapter.setOneWay(enabled)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_favorites, menu)
        val item = menu.findItem(R.id.editBlock)
        // Throws if the editBlock item has no action view.
        editButton = item.actionView!!.findViewById(R.id.editBtn)
        applyButton = item.actionView!!.findViewById(R.id.applyBtn)
        directionButton = item.actionView!!.findViewById(R.id.directionBtn)
        if (editButton != null) {
            TooltipCompat.setTooltipText(editButton!!, getText(R.string.edit))
            editButton!!.setOnClickListener { view: View? ->
                val swipeRefresh: SwipeRefreshLayout =
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                val isRefreshing = swipeRefresh.isRefreshing
                // Passes whether a pull-to-refresh is in progress at the moment of the click.
                presenter.onEditClick(isRefreshing)
            }
        }
        if (applyButton != null) {
            TooltipCompat.setTooltipText(applyButton!!, getString(R.string.done))
            applyButton!!.setOnClickListener { view: View? ->
                val swipeRefresh: SwipeRefreshLayout =
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                val isRefreshing = swipeRefresh.isRefreshing
                presenter.onApplyClick(isRefreshing)
            }
        }
        if (directionButton != null) {
            TooltipCompat.setTooltipText(directionButton!!, getString(R.string.favoriteDirection))
            directionButton!!.setOnClickListener { view: View? ->
                presenter.setFavoritesEditable(editable)
            }
            val button = directionButton!!
            // Shows the direction tutorial once, centred on the direction button in the action bar
            onLayoutChangeListener =
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The action bar height comes from the theme's actionBarSize and falls
                        // back to 0 when the attribute cannot be resolved.
                        val tv = TypedValue()
                        val actionBarHeight =
                            if (requireActivity().theme
                                    .resolveAttribute(android.R.attr.actionBarSize, tv, true)
                            ) {
                                TypedValue.complexToDimensionPixelSize(
                                    tv.data,
                                    resources.displayMetrics
                                )
                            } else {
                                0
                            }
                        val location = IntArray(2)
                        v.getLocationOnScreen(location)
                        // The listener is attached to the direction button, so v is that button.
                        // For example, left edge 900 px and width 96 give x = 948; a 168 px bar
                        // gives y = 84; and a 96 px square button gives radius 48. y ignores the
                        // button's own vertical position.
                        val x: Float = location.get(0) + button.getWidth() / 2f
                        val y = actionBarHeight / 2f
                        val radius: Float =
                            Math.max(button.getHeight(), button.getWidth()) / 2f
                        // The flag is set and the listener removed before showing, so later layout
                        // passes cannot start the tutorial again.
                        if (!presenter.isFavoritesAvailable()) {
                            presenter.setFavoritesFlag(true)
                            directionButton?.removeOnLayoutChangeListener(
                                onLayoutChangeListener
                            )
                            showTutorial(x, y, radius)
                        }
                    }
                }
            directionButton!!.addOnLayoutChangeListener(
                onLayoutChangeListener
            )
        }
        // The buttons are new views on every menu creation, so the stored mode is reapplied to set
        // their visibility.
        setOneWayMode(oneWay)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter and dropping the view references keeps them from outliving the
        // view. Dismissing a showing dialog also fires presenter.onDismiss.
        val favoritesList = requireView().findViewById<RecyclerView>(R.id.favoritesList)
        favoritesList.adapter = null
        alertDialog?.dismiss()
        alertDialog = null
        itemTouchHelper = null
        applyButton = null
        editButton = null
        directionButton = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // An editable screen shows the forward icon; otherwise the all-directions icon is shown.
        val res = if (editable) R.drawable.ic_direction_forward else R.drawable.ic_direction_all
        if (directionButton is ImageButton) {
            (directionButton as? ImageButton)?.setImageResource(res)
        }
    }

    override fun onStart() {
        super.onStart()
        favoritesAutoRefresh.start()
    }

    override fun onStop() {
        super.onStop()
        favoritesAutoRefresh.stop()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_favorites
    }

    override fun setupViews() {
        // Without this, onCreateOptionsMenu and the toolbar buttons are never set up.
        setHasOptionsMenu(true)
        val toolbar =
            requireView().findViewById<Toolbar>(R.id.toolbar)
        setToolBar(toolbar, NavigationIcon.HAMBURGER)
        setTitleRes(R.string.favoriteTitle)
        val swipeRefresh =
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        swipeRefresh.setOnRefreshListener { presenter.onForceRefresh() }
        val context = context
        // Without a context the whole list setup is skipped, leaving the RecyclerView without an
        // adapter and itemTouchHelper null.
        if (context != null) {
            val decoration = MarginItemDecoration(
                context,
                R.dimen.favorites_item_first_top_margin,
                R.dimen.favorites_item_horizontal_margin,
                R.dimen.favorites_item_vertical_margin
            )
            val recycler = requireView().findViewById<RecyclerView>(R.id.favoritesList)
            recycler.addItemDecoration(decoration)
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = adapter
            // The callback works on the same adapter instance, so drag moves reorder the adapter's
            // items directly.
            itemTouchHelper = ItemTouchHelper(FavoritesItemTouchCallback(adapter))
            itemTouchHelper!!.attachToRecyclerView(recycler)
        }
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        // Recomputes the button visibility with the stored oneWay value and the new swipe flag.
        setOneWayMode(oneWay)
    }

    override fun setOneWayMode(enabled: Boolean) {
        oneWay = enabled
        // For example, swipeEnabled true with one-way on shows apply and hides edit and direction.
        // With swipeEnabled false, apply and edit stay hidden whatever the mode.
        if (applyButton != null) {
            applyButton!!.setVisible(swipeEnabled && enabled)
        }
        if (editButton != null) {
            editButton!!.setVisible(swipeEnabled && !oneWay)
        }
        if (directionButton != null) {
            directionButton!!.setVisible(!oneWay)
        }

        val swipeRefresh: SwipeRefreshLayout =
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Pull-to-refresh is off while one-way mode is on, and the adapter switches to edit mode
        // at the same time.
        swipeRefresh.isEnabled = !enabled
        adapter.setEditMode(enabled)
    }
}
