// Stands in for the kotlinx.android.synthetic accessors of layout fragment_info_ticket (plugin gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_info_ticket

import io.welleria.android.timetable.R

/**
 * No view cache is kept, so each read runs findViewById; the plugin reused earlier lookups.
 */
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val androidx.fragment.app.Fragment.show_ticket_instructions: android.widget.TextView get() = requireView().findViewById(R.id.show_ticket_instructions)
val androidx.fragment.app.Fragment.repeat_activation: android.widget.TextView get() = requireView().findViewById(R.id.repeat_activation)
val androidx.fragment.app.Fragment.contact_button: android.widget.TextView get() = requireView().findViewById(R.id.contact_button)
val androidx.fragment.app.Fragment.insurance_title: android.widget.TextView get() = requireView().findViewById(R.id.insurance_title)
val androidx.fragment.app.Fragment.insurance_separator: android.view.View get() = requireView().findViewById(R.id.insurance_separator)
val androidx.fragment.app.Fragment.insurance_faq: android.widget.TextView get() = requireView().findViewById(R.id.insurance_faq)
val androidx.fragment.app.Fragment.insurance_faq_separator: android.view.View get() = requireView().findViewById(R.id.insurance_faq_separator)
