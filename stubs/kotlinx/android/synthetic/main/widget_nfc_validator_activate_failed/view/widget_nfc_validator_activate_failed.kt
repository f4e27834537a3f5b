// Stands in for the kotlinx.android.synthetic accessors of layout widget_nfc_validator_activate_failed (plugin gone from Kotlin 2).
package kotlinx.android.synthetic.main.widget_nfc_validator_activate_failed.view

import io.welleria.android.timetable.R

val android.view.View.nfc_validator_activate_title_tv: android.widget.TextView get() = findViewById(R.id.nfc_validator_activate_title_tv)
