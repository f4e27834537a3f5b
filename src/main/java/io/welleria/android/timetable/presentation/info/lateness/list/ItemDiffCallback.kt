/*
 * Tells DiffUtil that two lateness references are the same row when their ids match, and unchanged
 * when they are equal as a whole.
 */
package io.welleria.android.timetable.presentation.info.lateness.list

import androidx.recyclerview.widget.DiffUtil
import app.lateness2.LatenessRef

class ItemDiffCallback : DiffUtil.ItemCallback<LatenessRef>() {

    override fun areContentsTheSame(oldItem: LatenessRef, newItem: LatenessRef): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: LatenessRef, newItem: LatenessRef): Boolean {
        return oldItem.id == newItem.id
    }
}
