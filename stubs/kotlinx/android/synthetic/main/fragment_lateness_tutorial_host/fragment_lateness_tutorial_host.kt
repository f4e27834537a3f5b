// Stands in for the kotlinx.android.synthetic accessors of layout/fragment_lateness_tutorial_host.xml (the plugin is gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_lateness_tutorial_host

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.R

val Fragment.vpHost: androidx.viewpager2.widget.ViewPager2
    get() = requireView().findViewById(R.id.vpHost)
val Fragment.tabLayout: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById(R.id.tabLayout)
val Fragment.ivPassTutorial: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivPassTutorial)

/** The synthetic view cache is not kept here, so there is nothing to clear. */
fun Fragment.clearFindViewByIdCache() = Unit
