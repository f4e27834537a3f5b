/*
 * Hosts a multi-step booking flow in a child container, with a horizontal step menu and a toolbar
 * above it. Dagger injects the fragment in onAttach, Moxy builds the presenter from the injected
 * provider, and onCreate binds an inner navigator to the presenter's holder so router commands
 * swap child fragments; onDestroy unbinds it. On first creation presenter.openNext starts the
 * flow, and onPostCreate hands the filter from the arguments to the presenter. The presenter then
 * calls updateMenu to mark the current step, and back presses reach the child screen before the
 * express router.
 */
package app.express

import app.timetable.main.NavigationIcon
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.android.DispatchingAndroidInjector
import app.drawer.BaseDrawerNavigator
import app.injection.HasServiceInjector
import dagger.android.support.AndroidSupportInjection
import app.util2.dpToPx
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.domain.model.ScheduleFilter
import io.welleria.android.timetable.presentation.express.main.ExpressPresenter
import javax.inject.Inject
import io.welleria.android.timetable.R.id as ViewIds
import moxy.ktx.moxyPresenter
import views.ViewUtils
import rail.ticket.BookingStep
import javax.inject.Provider
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder

class ExpressFragment : BaseFragment(),
    BackPressHandler,
    ExpressView,
    HasServiceInjector {

    private lateinit var navigator: Navigator
    private lateinit var navigatorHolder: NavigatorHolder

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject lateinit var presenterProvider: Provider<ExpressPresenter>

    /**
     * Built lazily from presenterProvider, so injection in onAttach must run before the first
     * read; setupNavigator in onCreate is the first read here.
     */
    private val presenter: ExpressPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private fun createNavigator(): BaseDrawerNavigator = ExpressNavigator(requireActivity(), childFragmentManager)

    private fun getNavigatorHolder(): NavigatorHolder = presenter.navigatorHolder

    /**
     * The full display width in pixels, not the menu's own width, serves as the visible bound in
     * scrollMenuTo.
     */
    private fun getScreenWidth(): Int {
        val size = Point()
        requireActivity().windowManager.defaultDisplay.getSize(size)
        return size.x
    }

    /**
     * Every child of the menu layout is cast to TextView, so adding another view type there throws
     * ClassCastException. All items are reset to the secondary color before the chosen one is
     * darkened, so only one is ever highlighted; UNDEFINED leaves the menu as it was.
     */
    private fun highlightMenuItem(menuItem: BookingStep) {

        if (menuItem == BookingStep.UNDEFINED) return

        with(requireView().findViewById<LinearLayout>(ViewIds.express_menu_layout)) {
            for (index in 0 until childCount) {
                (getChildAt(index) as TextView).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.secondary_text)
                )
            }
        }

        // Any step not listed here falls back to the class item.
        requireView().findViewById<TextView>(
            when (menuItem) {
                BookingStep.CLASS -> ViewIds.express_menu_class
                BookingStep.PLACES -> ViewIds.express_menu_places
                BookingStep.PASSENGERS -> ViewIds.express_menu_passengers
                BookingStep.CHECK_BOOKING -> ViewIds.express_menu_check_booking
                BookingStep.BOOKING -> ViewIds.express_menu_booking
                else -> ViewIds.express_menu_class
            }
        ).run {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.appBlack))
            scrollMenuTo(this)
        }
    }

    /**
     * With a 1080px screen, a view at x=1000 and width 200 gives scrollX = 1000 + 200 - 1080 +
     * 12dp, i.e. 120px plus 12dp in pixels. A view that ends inside the screen resets the scroll
     * to 0. The offset goes on the inner LinearLayout's scrollX.
     */
    private fun scrollMenuTo(view: View) {
        requireView().findViewById<LinearLayout>(ViewIds.express_menu_layout).run {
            this.scrollX = if (view.x.toInt() + view.width > getScreenWidth()) {
                view.x.toInt() + view.width - getScreenWidth() + dpToPx(12, resources)
            } else {
                0
            }
        }
    }

    /**
     * The navigator and holder are kept in fields so that onDestroy can remove the same navigator
     * from the same holder.
     */
    private fun setupNavigator() {
        navigator = createNavigator()
        navigatorHolder = getNavigatorHolder()
        navigatorHolder.setNavigator(navigator)
    }

    // Swallows all touches so the menu can't be scrolled by hand
    private fun consumeTouch(view: View, event: MotionEvent) = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before anything reads presenterProvider through
        // the presenter delegate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavigator()
        // Only on a fresh start, so the first step is not opened again after the fragment is
        // recreated from saved state.
        if (savedInstanceState == null) {
            presenter.openNext()
        }
    }

    override fun onPostCreate() {
        // Without arguments no filter is applied. The typed getSerializable is used on API 33 and
        // up, and the untyped one with a safe cast below that. A missing key yields null, which is
        // still passed to applyFilter.
        arguments?.let { args ->
            val scheduleFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args.getSerializable(KEY_SCHEDULE_FILTER, ScheduleFilter::class.java)
            else
                @Suppress("DEPRECATION")
                args.getSerializable(KEY_SCHEDULE_FILTER) as? ScheduleFilter
            presenter.applyFilter(scheduleFilter)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with setupNavigator in onCreate, so the holder no longer refers to this fragment's
        // navigator once it is destroyed.
        navigatorHolder.removeNavigator()
        super.onDestroy()
    }

    override fun getLayoutId() = R.layout.fragment_express

    override fun setupViews() {
        // The always-true touch listener blocks manual scrolling, so the menu moves only through
        // scrollMenuTo.
        setToolBar(requireView().findViewById(ViewIds.toolbar), NavigationIcon.BACK_BUTTON)
        requireView().findViewById<HorizontalScrollView>(ViewIds.express_menu)
            .setOnTouchListener { view, event -> consumeTouch(view, event) }
    }

    /**
     * The child in expressContainer gets the first chance. If it is not a BackPressHandler or
     * declines, expressRouter exits. The result is always true, so the host never handles back
     * itself for this fragment.
     */
    override fun consumeBackPress(): Boolean {
        (childFragmentManager.findFragmentById(R.id.expressContainer) as? BackPressHandler)?.let {
            if (it.consumeBackPress()) {
                return true
            }
        }
        presenter.expressRouter.exit()
        return true
    }

    /**
     * Runs router commands against expressContainer in this fragment's childFragmentManager.
     */
    inner class ExpressNavigator(activity: FragmentActivity,
                                 fragmentManager: FragmentManager) :
        BaseDrawerNavigator(
            activity,
            fragmentManager,
            R.id.expressContainer
        ) {

        /**
         * Leaving the whole flow (back past the first express screen) goes through mainRouter, not
         * expressRouter.
         */
        override fun activityBack() = presenter.mainRouter.exit()

        /** The express screens' navigateToScreen opens the next step on top, inside the flow. */
        override fun applyCommand(command: ru.terrakok.cicerone.commands.Command) =
            if (command is app.drawer.NavigateDrawerCommand && command.screen != null)
                /**
                 * A NavigateDrawerCommand with a null screen falls through unchanged to the base
                 * handling.
                 */
                super.applyCommand(ru.terrakok.cicerone.commands.Forward(command.screen)) else super.applyCommand(command)
    }

    /**
     * The menu row is shown only when withPassengers is true; whiteToolbar switches the toolbar
     * between the white and gray colors.
     */
    override fun updateMenu(menuItem: BookingStep, withPassengers: Boolean, whiteToolbar: Boolean) {
        highlightMenuItem(menuItem)
        ViewUtils.setVisible(requireView().findViewById(ViewIds.express_menu), withPassengers)
        if (whiteToolbar) {
            requireView().findViewById<Toolbar>(ViewIds.toolbar)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.express_white))
        } else {
            requireView().findViewById<Toolbar>(ViewIds.toolbar)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.express_gray))
        }
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    /**
     * newInstance always stores the key, even for a null filter, so onPostCreate always reaches
     * applyFilter for fragments made here.
     */
    companion object Factory {
        private const val KEY_SCHEDULE_FILTER = "schedule_filter_key"
        fun newInstance(scheduleFilter: ScheduleFilter?): ExpressFragment = ExpressFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_SCHEDULE_FILTER, scheduleFilter)
            }
        }
    }
}
