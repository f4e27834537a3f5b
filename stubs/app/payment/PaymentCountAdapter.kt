// Stand-in for the SberPay SDK's app.payment.PaymentCountAdapter (not served): the SDK's copied internals need it to compile.
package app.payment

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The BNPL plan's payments, one line each. */
class PaymentCountAdapter(private val paymentCounts: List<String>) :
    RecyclerView.Adapter<PaymentCountAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, 8, 0, 8)
        }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = paymentCounts[position]
    }

    override fun getItemCount() = paymentCounts.size
}
