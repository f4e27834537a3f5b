// Stands in for the kotlinx.android.synthetic accessors of layout fragment_express_show_ticket (plugin not available).
package kotlinx.android.synthetic.main.fragment_express_show_ticket

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.custom.TicketsInfoView
import io.welleria.android.timetable.presentation.custom.TipView

/**
 * Every accessor reaches the layout through requireView(), so a read before onCreateView returns
 * or after onDestroyView throws IllegalStateException instead of giving null as the plugin did,
 * and no cache is kept.
 */
val Fragment.base_content: FrameLayout get() = requireView().findViewById(R.id.base_content)
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.progress: ProgressBar get() = requireView().findViewById(R.id.progress)
val Fragment.tip_view: TipView get() = requireView().findViewById(R.id.tip_view)
val Fragment.ticketsInfo: TicketsInfoView get() = requireView().findViewById(R.id.ticketsInfo)
val Fragment.thanksTicketPrice: TextView get() = requireView().findViewById(R.id.thanksTicketPrice)
val Fragment.paidPrice: TextView get() = requireView().findViewById(R.id.paidPrice)
val Fragment.passengersRecycler: RecyclerView get() = requireView().findViewById(R.id.passengersRecycler)
val Fragment.e_mail: TextView get() = requireView().findViewById(R.id.e_mail)
val Fragment.phone: TextView get() = requireView().findViewById(R.id.phone)
val Fragment.order_number: TextView get() = requireView().findViewById(R.id.order_number)
val Fragment.transaction: TextView get() = requireView().findViewById(R.id.transaction)
val Fragment.order_date: TextView get() = requireView().findViewById(R.id.order_date)
val Fragment.transporter: TextView get() = requireView().findViewById(R.id.transporter)
val Fragment.e_registration_layout: LinearLayout get() = requireView().findViewById(R.id.e_registration_layout)
val Fragment.primary: MaterialButton get() = requireView().findViewById(R.id.primary)
val Fragment.buyAgain: MaterialButton get() = requireView().findViewById(R.id.buyAgain)
val Fragment.sendReceipt: MaterialButton get() = requireView().findViewById(R.id.sendReceipt)
val Fragment.contactSupport: MaterialButton get() = requireView().findViewById(R.id.contactSupport)
val Fragment.returnTickets: MaterialButton get() = requireView().findViewById(R.id.returnTickets)
val Fragment.delete: MaterialButton get() = requireView().findViewById(R.id.delete)
