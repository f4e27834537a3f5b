package appbar

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.welleria.android.timetable.presentation.custom.CollapsedHeaderLayout
import kotlin.math.abs

/** Shows the short header in place of the date tabs once the app bar is fully collapsed. */
class HeaderOffsetListener(
    private val tabLayout: TabLayout,
    private val shortHeader: CollapsedHeaderLayout
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsed = appBarLayout.totalScrollRange > 0 && abs(verticalOffset) >= appBarLayout.totalScrollRange
        shortHeader.visibility = if (collapsed) View.VISIBLE else View.INVISIBLE
        tabLayout.alpha = if (collapsed) 0f else 1f
    }
}
