/*
 * Shows one tutorial as a list of rows, each pairing an image with a title taken from the given
 * TutorialType at the row's position. The row count is the size of titles, so images needs at
 * least as many entries or binding throws. newLayout chooses one of two row layouts when each view
 * holder is created.
 */
package app.viewstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.res.ViewIds

import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TutorialType

class DetailTutorialAdapter(private val tutorialType: TutorialType,
                            private val newLayout : Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun ImageView.loadIcon(@DrawableRes iconRes: Int) =
        setImageDrawable(ContextCompat.getDrawable(context, iconRes) )

    override fun getItemCount() = tutorialType.titles.size

    /**
     * The cast holds because onCreateViewHolder builds nothing but DetailViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as DetailViewHolder).itemView.findViewById<ImageView>(
            ViewIds.ticket_help_img
        ).loadIcon(tutorialType.images[position])

        holder.itemView.findViewById<TextView>(
            ViewIds.ticket_help_title
        ).run {
            setText(tutorialType.titles[position])
        }


        // these tutorials show their titles in capitals
        if( tutorialType == TutorialType.MID2_TUTORIAL
            || tutorialType == TutorialType.PA2_TUTORIAL) {

            // tutorialType is fixed for the whole adapter, so every row gets the same caps setting
            // and recycled rows stay consistent.
            holder.itemView.findViewById<TextView>(ViewIds.ticket_help_title).isAllCaps =
                true

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutId = if(newLayout){
            R.layout.item_new_other_detail_tutorial
        }else{
            R.layout.item_other_detail_tutorial
        }
        return DetailViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
    }


    class DetailViewHolder( view: View ): RecyclerView.ViewHolder( view )
}
