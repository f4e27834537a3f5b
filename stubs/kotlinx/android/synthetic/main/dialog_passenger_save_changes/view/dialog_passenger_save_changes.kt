// Stands in for the kotlinx.android.synthetic accessors of layout dialog_passenger_save_changes (plugin gone from Kotlin 2).
package kotlinx.android.synthetic.main.dialog_passenger_save_changes.view

import io.welleria.android.timetable.R

val android.view.View.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val android.view.View.buttonOk: android.widget.TextView get() = findViewById(R.id.buttonOk)
val android.view.View.buttonCancel: android.widget.TextView get() = findViewById(R.id.buttonCancel)
