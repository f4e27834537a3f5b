// Stands in for the kotlinx.android.synthetic accessors of layout fragment_tutorial_tickets_delete (plugin gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_tutorial_tickets_delete

import io.welleria.android.timetable.R

/**
 * Unlike the plugin, these throw through requireView() while the fragment has no view, and they
 * cache nothing.
 */
val androidx.fragment.app.Fragment.vTutorialTitle: android.widget.TextView get() = requireView().findViewById(R.id.vTutorialTitle)
val androidx.fragment.app.Fragment.vTutorialDescription: android.widget.TextView get() = requireView().findViewById(R.id.vTutorialDescription)
val androidx.fragment.app.Fragment.vItemDragHolder: android.widget.LinearLayout get() = requireView().findViewById(R.id.vItemDragHolder)
val androidx.fragment.app.Fragment.repeat_trip_layout: android.widget.LinearLayout get() = requireView().findViewById(R.id.repeat_trip_layout)
val androidx.fragment.app.Fragment.vPrice: android.widget.TextView get() = requireView().findViewById(R.id.vPrice)
val androidx.fragment.app.Fragment.vRouteDate: android.widget.TextView get() = requireView().findViewById(R.id.vRouteDate)
val androidx.fragment.app.Fragment.vRouteFrom: android.widget.TextView get() = requireView().findViewById(R.id.vRouteFrom)
val androidx.fragment.app.Fragment.vRouteTo: android.widget.TextView get() = requireView().findViewById(R.id.vRouteTo)
