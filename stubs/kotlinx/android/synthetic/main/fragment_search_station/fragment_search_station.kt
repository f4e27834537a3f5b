// Stands in for the kotlinx.android.synthetic accessors of layout fragment_search_station.
package kotlinx.android.synthetic.main.fragment_search_station

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.custom.StationEditText

/**
 * Each read calls requireView() and then findViewById with no cache, so it throws
 * IllegalStateException when the fragment has no view, where the plugin returned null.
 */
val Fragment.toolbar: Toolbar
    get() = requireView().findViewById(R.id.toolbar)

val Fragment.search_stations_content: LinearLayout
    get() = requireView().findViewById(R.id.search_stations_content)

val Fragment.select_station_title: TextView
    get() = requireView().findViewById(R.id.select_station_title)

val Fragment.dep_station_edit_text: StationEditText
    get() = requireView().findViewById(R.id.dep_station_edit_text)

val Fragment.dest_station_edit_text: StationEditText
    get() = requireView().findViewById(R.id.dest_station_edit_text)

val Fragment.dep_station_clear: ImageButton
    get() = requireView().findViewById(R.id.dep_station_clear)

val Fragment.dest_station_clear: ImageButton
    get() = requireView().findViewById(R.id.dest_station_clear)

val Fragment.switchButton: ImageButton
    get() = requireView().findViewById(R.id.switchButton)

val Fragment.position: TextView
    get() = requireView().findViewById(R.id.position)

val Fragment.station_list_loading: ProgressBar
    get() = requireView().findViewById(R.id.station_list_loading)

val Fragment.stations_recycler_view: RecyclerView
    get() = requireView().findViewById(R.id.stations_recycler_view)
