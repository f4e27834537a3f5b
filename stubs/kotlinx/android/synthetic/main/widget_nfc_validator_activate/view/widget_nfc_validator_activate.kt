// Stands in for the kotlinx.android.synthetic accessors of layout widget_nfc_validator_activate (plugin gone from Kotlin 2).
package kotlinx.android.synthetic.main.widget_nfc_validator_activate.view

import io.welleria.android.timetable.R

val android.view.View.nfc_validator_activate_title_tv: android.widget.TextView get() = findViewById(R.id.nfc_validator_activate_title_tv)
val android.view.View.nfc_validator_not_open_activate_tv: android.widget.TextView get() = findViewById(R.id.nfc_validator_not_open_activate_tv)
