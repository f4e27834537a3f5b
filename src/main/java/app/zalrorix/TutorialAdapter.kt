/*
 * Lists the pages of a tutorial type chosen at runtime and reports row clicks. setTutorialType
 * stores the type and refreshes the list, and both binding and the item count read that stored
 * type. Each view holder's click listener passes the type, together with the clicked position, to
 * the action callback.
 */
package app.zalrorix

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

class TutorialAdapter(
        private val action: (TutorialType, Int) -> Unit) : RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder>() {

    /**
     * As a lateinit, setTutorialType must be called before the RecyclerView asks for the item
     * count, or the access throws UninitializedPropertyAccessException.
     */
    private lateinit var currentTutorialType: TutorialType

    private fun ImageView.loadIcon(@DrawableRes iconRes: Int) = setImageDrawable(ContextCompat.getDrawable(context, iconRes) )

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {

        when(currentTutorialType){

            // these tutorials show their titles in capitals
            TutorialType.MID2_TUTORIAL,
            TutorialType.PA2_TUTORIAL  ->{
                holder.itemView.findViewById<ImageView>(ViewIds.ticket_help_img).loadIcon(currentTutorialType.images[position])
                holder.itemView.findViewById<TextView>(ViewIds.ticket_help_title).run {
                    setText(currentTutorialType.titles[position])
                    holder.itemView.findViewById<TextView>(ViewIds.ticket_help_title).isAllCaps = true
                }
            }

            else ->{
                holder.itemView.findViewById<ImageView>(ViewIds.ticket_help_img).loadIcon(currentTutorialType.images[position])

                holder.itemView.findViewById<TextView>(ViewIds.ticket_help_title).run {
                    setText(currentTutorialType.titles[position])
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TutorialViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_other_tutorial, parent, false)
    )

    fun setTutorialType(tutorialType: TutorialType) {
        currentTutorialType = tutorialType
        // The whole data set is treated as replaced, so all rows rebind with the new type's images
        // and titles.
        notifyDataSetChanged()
    }

    override fun getItemCount() = currentTutorialType.titles.size

    /**
     * It is inner so the click handler can read the adapter's current type and action.
     */
    inner class TutorialViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                onItemClick(it)
            }
        }
        private fun onItemClick(view: View) {
            // adapterPosition is NO_POSITION while a row is being removed or before layout, so
            // clicks at those times are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                action.invoke(currentTutorialType,adapterPosition)
            }
        }


    }
}
