/*
 * Shows the steps of an NFC tutorial, one item per step, each with an image, a title and a
 * subtitle. Each part comes from a parallel list in NfcTutorial at the same position. The item
 * count comes from titleResIds, so imageResIds, subtitleResIds and spans need at least that many
 * entries, or binding throws IndexOutOfBoundsException.
 */
package ui.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.item_other_detail_tutorial_nfc.view.*
import rail.ticket.NfcTutorial
import utils.setTextWithStyle

class InstructionAdapter(private val tutorialType: NfcTutorial) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    override fun getItemCount(): Int {
        return tutorialType.titleResIds.size
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder creates no other holder type.
        holder as InstructionViewHolder
        val image = tutorialType.imageResIds[position]
        setInstructionImage(image, holder.itemView.imageInstruction)
        holder.itemView.text_view_title.setText(
            tutorialType.titleResIds[position]
        )
        // One or two highlighted spans are drawn in bold; otherwise the plain subtitle is shown
        if (tutorialType.spans[position].size == 1) {
            val message = holder.itemView.resources.getString(tutorialType.subtitleResIds[position])
            // The pair's first and second values are passed as the start and end of the bold
            // range.
            holder.itemView.errorComment.setTextWithStyle(message, tutorialType.spans[position][0].first, tutorialType.spans[position][0].second, customFirstFontId = R.font.roboto_bold)
        } else if (tutorialType.spans[position].size == 2) {
            val message = holder.itemView.resources.getString(tutorialType.subtitleResIds[position])
            // The second pair fills secondStart and secondEnd, so both ranges use the same bold
            // font.
            holder.itemView.errorComment.setTextWithStyle(message, tutorialType.spans[position][0].first, tutorialType.spans[position][0].second, customFirstFontId = R.font.roboto_bold, secondStart = tutorialType.spans[position][1].first, secondEnd = tutorialType.spans[position][1].second)
        }
        else {
            holder.itemView.errorComment.setText(
                tutorialType.subtitleResIds[position]
            )
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InstructionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_other_detail_tutorial_nfc, parent, false)
        )
    }
    
    private fun setInstructionImage(imageRes: Int, imageView: ImageView) {
        // The drawable is resolved through the view's context, so it follows that context's theme
        // and resources.
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, imageRes))
    }
    
    class InstructionViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
