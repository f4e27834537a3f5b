// Stands in for the kotlinx.android.synthetic accessors of layout item_other_detail_tutorial_nfc (plugin gone from Kotlin 2).
package kotlinx.android.synthetic.main.item_other_detail_tutorial_nfc.view

import io.welleria.android.timetable.R

val android.view.View.imageInstruction: android.widget.ImageView get() = findViewById(R.id.imageInstruction)
val android.view.View.text_view_title: android.widget.TextView get() = findViewById(R.id.text_view_title)
val android.view.View.errorComment: android.widget.TextView get() = findViewById(R.id.errorComment)
