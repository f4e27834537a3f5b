// Stands in for the kotlinx.android.synthetic accessors of layout fragment_ticket_tutorial (plugin gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_ticket_tutorial

import io.welleria.android.timetable.R

val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val androidx.fragment.app.Fragment.btnBack: android.view.View get() = requireView().findViewById(R.id.btnBack)
val androidx.fragment.app.Fragment.rvTickets: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rvTickets)
