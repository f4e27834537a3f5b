// Stands in for the kotlinx.android.synthetic accessors of layout activity_main.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R

val Activity.drawer_layout: DrawerLayout
    get() = findViewById(R.id.drawer_layout)

val Activity.recycler_view: RecyclerView
    get() = findViewById(R.id.recycler_view)
