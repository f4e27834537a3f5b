// Stands in for the kotlinx.android.synthetic accessors of layout fragment_express_photos_view (plugin not available).
package kotlinx.android.synthetic.main.fragment_express_photos_view

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R

val Fragment.text_view_car_photos: TextView get() = requireView().findViewById(R.id.text_view_car_photos)
val Fragment.recycler_view_photos: RecyclerView get() = requireView().findViewById(R.id.recycler_view_photos)
