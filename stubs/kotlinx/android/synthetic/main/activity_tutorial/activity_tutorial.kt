// Stands in for the kotlinx.android.synthetic accessors of layout activity_tutorial (plugin gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_tutorial

import io.welleria.android.timetable.R

val android.app.Activity.tutorial_view_pager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.tutorial_view_pager)
val android.app.Activity.tutorial_pager_indicator: me.relex.circleindicator.CircleIndicator get() = findViewById(R.id.tutorial_pager_indicator)
val android.app.Activity.tutorial_back_button: android.view.View get() = findViewById(R.id.tutorial_back_button)
val android.app.Activity.tutorial_next_button: android.widget.TextView get() = findViewById(R.id.tutorial_next_button)
