// Stands in for the kotlinx.android.synthetic accessors of layout/item_clickable_faq.xml (the plugin is gone from Kotlin 2).
package kotlinx.android.synthetic.main.item_clickable_faq.view

import android.view.View
import io.welleria.android.timetable.R

val View.button_question: android.widget.TextView
    get() = findViewById(R.id.button_question)
