/*
 * Shows train categories as checkboxes, with an extra first row that selects or clears all of
 * them. The adapter keeps its own list filled by updateCategories, and row n shows category n-1.
 * Each holder's listener writes the checked state straight into the shared TrainCategoryViewModel
 * objects and then rebinds every row. Binding sets the checkboxes inside runWithoutListener, so
 * that redraw does not fire the listener again.
 */
package timetable.trains

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import io.welleria.android.timetable.R.id as ViewIds

import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.viewmodel.TrainCategoryViewModel

class TrainCategoryAdapter : RecyclerView.Adapter<TrainCategoryAdapter.TrainCategoryViewHolder>() {

    /**
     * Holds the same model objects the caller passed in, so checkbox clicks change their
     * isSelected in place.
     */
    private val trainCategories = mutableListOf<TrainCategoryViewModel>()

    // Position 0 is the "select all" row, so categories are shifted by one
    private fun getCategory(trainCategories: List<TrainCategoryViewModel>, position: Int): TrainCategoryViewModel {
        return trainCategories[position - 1]
    }

    override fun onBindViewHolder(holder: TrainCategoryViewHolder, position: Int) {

        // With three categories and two selected, 2 != 3 and select-all is unchecked. It is
        // checked only when all three are selected.
        if (position == 0) {
            val trainCategories = trainCategories
            val selectedCategories = trainCategories.filter { it.isSelected }
            holder.runWithoutListener {
                holder.itemView.findViewById<CheckBox>(ViewIds.categoryCheckBox).isChecked =
                    selectedCategories.size == trainCategories.size
            }
            holder.itemView.findViewById<CheckBox>(ViewIds.categoryCheckBox).setText(R.string.scheduleSelectAll)
        } else {
            val trainCategories = trainCategories
            val titleResId = getCategory(trainCategories, position).trainCategory.titleResId
            // A titleResId of -1 gives the checkbox an empty label instead of a string lookup.
            val categoryTitle = if (titleResId != -1) {
                holder.itemView.context.getString(titleResId)
            } else ""
            holder.itemView.findViewById<CheckBox>(ViewIds.categoryCheckBox).text = categoryTitle
            holder.runWithoutListener {
                holder.itemView.findViewById<CheckBox>(ViewIds.categoryCheckBox).isChecked =
                    getCategory(trainCategories, position).isSelected
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainCategoryViewHolder {
        return TrainCategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_train_category, parent, false))
    }

    fun updateCategories(trainCategories: List<TrainCategoryViewModel>) {
        this.trainCategories.clear()
        this.trainCategories.addAll(trainCategories)
        notifyDataSetChanged()
    }

    /**
     * An empty list shows no rows, not even select-all, while three categories give four rows.
     */
    override fun getItemCount() = if (trainCategories.isEmpty()) 0 else trainCategories.size + 1

    inner class TrainCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            val adapterPosition = adapterPosition
            // NO_POSITION occurs while the holder is not tied to a row, and the click is then
            // dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (adapterPosition == 0) {
                    // The select-all row copies its new state into every category.
                    for (category in trainCategories) {
                        category.isSelected = isChecked
                    }
                } else {
                    getCategory(trainCategories, this.adapterPosition).isSelected = isChecked
                }
                // Rebinding all rows keeps select-all and the single rows in step, so unchecking
                // one category clears select-all.
                notifyDataSetChanged()
            }
        }

        private fun unbindListener() {
            itemView.findViewById<CheckBox>(ViewIds.categoryCheckBox).setOnCheckedChangeListener(null)
        }

        private fun bindListener() {
            itemView.findViewById<CheckBox>(ViewIds.categoryCheckBox).setOnCheckedChangeListener(checkedListener)
        }

        // Updates the checkbox without triggering the checked listener
        fun runWithoutListener(action: () -> Unit) {
            // The listener must be removed before action runs and restored after it, or setting
            // isChecked during a bind would change the models and call notifyDataSetChanged again.
            unbindListener()
            action()
            bindListener()
        }

    }
}
