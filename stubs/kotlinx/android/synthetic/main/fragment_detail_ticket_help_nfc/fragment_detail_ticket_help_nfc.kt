// Stands in for the kotlinx.android.synthetic accessors of layout fragment_detail_ticket_help_nfc (plugin gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_detail_ticket_help_nfc

import io.welleria.android.timetable.R

val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val androidx.fragment.app.Fragment.recycler_view_instructions: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recycler_view_instructions)
val androidx.fragment.app.Fragment.button_back: android.view.View get() = requireView().findViewById(R.id.button_back)
