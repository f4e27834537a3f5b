// Stands in for the kotlinx.android.synthetic accessors of layout/fragment_tutorial.xml (the plugin is gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_tutorial

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.R

val Fragment.pager: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById(R.id.pager)
val Fragment.indicator: me.relex.circleindicator.CircleIndicator
    get() = requireView().findViewById(R.id.indicator)
val Fragment.btnNext: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.btnNext)
