// Stands in for the kotlinx.android.synthetic accessors of layout/widget_lateness_email_sent_dialog.xml (the plugin is gone from Kotlin 2).
package kotlinx.android.synthetic.main.widget_lateness_email_sent_dialog.view

import android.view.View
import io.welleria.android.timetable.R

val View.emailText: android.widget.TextView
    get() = findViewById(R.id.emailText)
val View.actionButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.actionButton)
