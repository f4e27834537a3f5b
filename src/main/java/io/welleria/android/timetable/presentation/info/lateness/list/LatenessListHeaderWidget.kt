/*
 * Hosts the lateness list header: its init step inflates the header layout into this vertical
 * LinearLayout and sets full-width sizing and a gray background. After inflation, callers hand in
 * two callbacks. One runs when the first tab is selected and the other when any later tab is
 * selected. Child views are looked up through a small per-instance cache.
 */
package io.welleria.android.timetable.presentation.info.lateness.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import io.welleria.android.timetable.R
import io.welleria.android.timetable.R.id as ViewIds

class LatenessListHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Maps a view id to the child found for it, so repeated lookups skip findViewById; it is
     * filled lazily by findCachedView.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        // attachToRoot is true, so the layout's views become children of this widget; later
        // lookups depend on that.
        LayoutInflater.from(context).inflate(R.layout.widget_lateness_list_header, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setBackgroundResource(R.color.appGray)
    }

    // Only views that were found are cached; a missing view is looked up again next time.
    fun <T : View> findCachedView(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as? T
    }

    /**
     * Routes selection of a tab to one of two callbacks by the tab's position.
     */
    class TabSelectionListener(
        val onActiveTabSelected: () -> Unit,
        val onInactiveTabSelected: () -> Unit
    ) : TabLayout.OnTabSelectedListener {
        /**
         * Reselecting the current tab triggers neither callback.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // The first tab holds the active entries, any other tab the inactive ones.
        override fun onTabSelected(tab: TabLayout.Tab) {
            when (tab.position == 0) {
                true -> onActiveTabSelected.invoke()
                false -> onInactiveTabSelected.invoke()
            }
        }

    }

    /**
     * The inflated layout must contain latenessTabs, or the !! throws. Each call adds one more
     * listener and keeps the ones added before.
     */
    fun setTabSelectionListeners(
        onActiveTabSelected: () -> Unit,
        onInactiveTabSelected: () -> Unit
    ) {
        val latenessHistoryTabs: TabLayout =
            findCachedView(ViewIds.latenessTabs)!!
        latenessHistoryTabs.addOnTabSelectedListener(
            TabSelectionListener(
                onActiveTabSelected, onInactiveTabSelected
            )
        )
    }

}
