// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (not served on Maven Central).
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun <T : View> getView(viewId: Int): T =
        getViewOrNull(viewId) ?: throw IllegalStateException("No view found with id $viewId")

    /**
     * This stub looks the view up on every call, where the library caches found views by id.
     */
    fun <T : View> getViewOrNull(viewId: Int): T? = itemView.findViewById(viewId)

    fun setText(viewId: Int, value: CharSequence?): BaseViewHolder {
        getView<TextView>(viewId).text = value
        return this
    }

    fun setText(viewId: Int, @StringRes strId: Int): BaseViewHolder {
        getView<TextView>(viewId).setText(strId)
        return this
    }

    fun setGone(viewId: Int, isGone: Boolean): BaseViewHolder {
        getView<View>(viewId).visibility = if (isGone) View.GONE else View.VISIBLE
        return this
    }
}
