// Stands in for the kotlinx.android.synthetic accessors of layout fragment_express_check_booking (plugin not available).
package kotlinx.android.synthetic.main.fragment_express_check_booking

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.custom.TicketsInfoView

/**
 * Each read repeats findViewById, since none of the plugin's view cache is kept here.
 */
val Fragment.tickets_info: TicketsInfoView get() = requireView().findViewById(R.id.tickets_info)
val Fragment.rcvTickets: RecyclerView get() = requireView().findViewById(R.id.rcvTickets)
val Fragment.price: TextView get() = requireView().findViewById(R.id.price)
val Fragment.class_type: TextView get() = requireView().findViewById(R.id.class_type)
val Fragment.places_indexes: TextView get() = requireView().findViewById(R.id.places_indexes)
val Fragment.continueButton: MaterialButton get() = requireView().findViewById(R.id.continueButton)
val Fragment.backButton: MaterialButton get() = requireView().findViewById(R.id.backButton)
