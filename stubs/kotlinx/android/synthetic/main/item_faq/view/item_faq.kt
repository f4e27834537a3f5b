// Stands in for the kotlinx.android.synthetic accessors of layout/item_faq.xml (the plugin is gone from Kotlin 2).
package kotlinx.android.synthetic.main.item_faq.view

import android.view.View
import io.welleria.android.timetable.R

val View.question_title: android.widget.TextView
    get() = findViewById(R.id.question_title)
