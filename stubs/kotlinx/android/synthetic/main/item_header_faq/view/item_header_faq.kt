// Stands in for the kotlinx.android.synthetic accessors of layout/item_header_faq.xml (the plugin is gone from Kotlin 2).
package kotlinx.android.synthetic.main.item_header_faq.view

import android.view.View
import io.welleria.android.timetable.R

val View.h1_header: android.widget.TextView
    get() = findViewById(R.id.h1_header)
