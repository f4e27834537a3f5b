/*
 * Shows one FAQ page in a RecyclerView. Row 0 is always a header with the title, followed by
 * either a single answer row rendered from HTML or one clickable row per question. Each setter
 * stores its data and refreshes the whole list. The answer takes precedence whenever both are set,
 * and a tap on a question reports the question's index, not its row, to action.
 */
package app.quiz

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.fromHtml
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.item_clickable_faq.view.button_question
import kotlinx.android.synthetic.main.item_faq.view.question_title
import kotlinx.android.synthetic.main.item_header_faq.view.h1_header

class FaqAdapter(private val action: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    private const val TYPE_HEADER = 1
    private const val TYPE_CLICKABLE = 2
    private const val TYPE_ANSWER = 4
  }

  /**
   * Null means the content was never set; neither setter clears the other field.
   */
  private var questions: List<String>? = null
  private var answer: String? = null
  private var title: String? = null

  fun setFaqAnswer(titleFaq:String,answerFaq: String) {
    answer = answerFaq
    title = titleFaq
    notifyDataSetChanged()
  }

  fun setFaqQuestions(titleFaq:String,questionsFaq: List<String>) {
    questions = questionsFaq
    title = titleFaq
    notifyDataSetChanged()
  }

  /**
   * An answer gives 2 rows (header and answer), and three questions give 4 rows. With neither set
   * the list is empty, so a title alone shows nothing.
   */
  override fun getItemCount() = when {
    answer != null -> 2
    questions != null -> questions!!.size + 1
    else -> 0
  }

  override fun getItemViewType(position: Int): Int = when {
    position == 0 -> TYPE_HEADER
    answer != null -> TYPE_ANSWER
    else -> TYPE_CLICKABLE
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      TYPE_HEADER -> {
        val view = inflater.inflate(R.layout.item_header_faq, parent, false)
        HeaderViewHolder(view)
      }
      TYPE_ANSWER -> {
        val view = inflater.inflate(R.layout.item_faq, parent, false)
        FaqItemViewHolder(view)
      }
      else -> {
        val view = inflater.inflate(R.layout.item_clickable_faq, parent, false)
        ClickableFaqViewHolder(view)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      TYPE_HEADER -> title?.let { (holder as HeaderViewHolder).itemView.h1_header.text = it }
      // Row 1 holds question 0, so the header offset is subtracted.
      TYPE_CLICKABLE -> questions?.get(position - 1)?.let {
        (holder as ClickableFaqViewHolder).itemView.button_question.text = it
      }
      TYPE_ANSWER -> answer?.let {
        (holder as FaqItemViewHolder).itemView.question_title.text = it.fromHtml()
        // Lets links inside the HTML answer respond to taps.
        holder.itemView.question_title.movementMethod = LinkMovementMethod.getInstance()
      }
    }
  }

  class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  inner class ClickableFaqViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
      itemView.setOnClickListener {
        // NO_POSITION is returned while the holder has no settled position, for example after a
        // data change and before the next layout. Otherwise a tap on row 3 reports index 2.
        if (adapterPosition != RecyclerView.NO_POSITION) {
          action(adapterPosition - 1)
        }
      }
    }
  }

  class FaqItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
