/*
 * Shows FAQ entries as clickable rows that display only each question, and hands the tapped entry
 * to the callback given at construction. setItems swaps the whole backing list and redraws every
 * row, and a click reads the entry at the holder's current position in that same list, so it
 * resolves against the list set last.
 */
package cashback.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R
import ru.lorririx.cashback.domain.FaqModel

class FaqAdapter(
    private val action: (FaqModel) -> Unit
) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    private val items = mutableListOf<FaqModel>()

    inner class FaqViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.setOnClickListener {
                onItemClicked(it)
            }
        }

        private fun onItemClicked(it: View) {
            // NO_POSITION means the row is no longer bound to a data position, and indexing the
            // list with it would throw.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                action(items[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cash_back_faq, parent, false)
        return FaqViewHolder(view)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tv_question).text = item.question
    }

    override fun getItemCount(): Int = items.size

    fun setItems(faqList: List<FaqModel>) {
        items.clear()
        items.addAll(faqList)
        notifyDataSetChanged()
    }
}
