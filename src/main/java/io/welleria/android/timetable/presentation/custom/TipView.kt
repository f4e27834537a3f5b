/*
 * Inflates item_helper_tip into this FrameLayout and fills its icon, title and optional subtitle
 * through showTip. Child views are looked up through getCachedView, which stores each one it finds
 * in viewCache, so repeated showTip calls reuse the same view references.
 */
package io.welleria.android.timetable.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import ids.ViewIds
import io.welleria.android.timetable.R

class TipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds child views by id. Ids that were not found are not stored and are looked up again on
     * the next call.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Each tip type carries the drawable that showTip puts into the icon view.
     */
    enum class TipType(@DrawableRes val iconResId: Int) {
        WARNING_RED(R.drawable.ic_warning)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_helper_tip, this, true)
    }

    // Looks a child view up once and keeps it for later calls
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getCachedView(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    /**
     * The icon and title are replaced on every call. A null subtitle leaves the subtitle view with
     * its earlier text rather than clearing it.
     */
    fun showTip(type: TipType, title: String, subtitle: String? = null) {
        val ivIcon: ImageView = getCachedView(ViewIds.tipIcon)
        ivIcon.setImageResource(type.iconResId)
        val tvTitle: TextView = getCachedView(ViewIds.tipTitle)
        tvTitle.text = title
        if (subtitle != null) {
            val tvSubtitle: TextView = getCachedView(ViewIds.tipSubtitle)
            tvSubtitle.text = subtitle
        }
    }
}
