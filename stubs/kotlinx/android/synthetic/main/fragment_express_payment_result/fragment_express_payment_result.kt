// Stands in for the kotlinx.android.synthetic accessors of layout fragment_express_payment_result (plugin not available).
package kotlinx.android.synthetic.main.fragment_express_payment_result

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.custom.TicketsInfoView

/**
 * Without a fragment view, requireView() throws IllegalStateException, whereas the plugin returned
 * null; each read also searches the tree again instead of using the plugin's cache.
 */
val Fragment.progress: ProgressBar get() = requireView().findViewById(R.id.progress)
val Fragment.paymentFailedLayout: LinearLayout get() = requireView().findViewById(R.id.paymentFailedLayout)
val Fragment.paymentSuccessLayout: LinearLayout get() = requireView().findViewById(R.id.paymentSuccessLayout)
val Fragment.ticketsInfo: TicketsInfoView get() = requireView().findViewById(R.id.ticketsInfo)
val Fragment.thanksText: TextView get() = requireView().findViewById(R.id.thanksText)
val Fragment.paidPrice: TextView get() = requireView().findViewById(R.id.paidPrice)
val Fragment.paymentTitle: TextView get() = requireView().findViewById(R.id.paymentTitle)
val Fragment.ticketSendOnEmail: TextView get() = requireView().findViewById(R.id.ticketSendOnEmail)
val Fragment.confirmationDescription: TextView get() = requireView().findViewById(R.id.confirmationDescription)
val Fragment.onBoardingComment: TextView get() = requireView().findViewById(R.id.onBoardingComment)
val Fragment.passengersList: RecyclerView get() = requireView().findViewById(R.id.passengersList)
val Fragment.continueButton: MaterialButton get() = requireView().findViewById(R.id.continueButton)
