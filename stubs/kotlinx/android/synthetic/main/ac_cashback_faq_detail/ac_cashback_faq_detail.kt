// Stands in for the kotlinx.android.synthetic accessors of layout ac_cashback_faq_detail.
package kotlinx.android.synthetic.main.ac_cashback_faq_detail

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import io.welleria.android.timetable.R

/**
 * requireView() throws when the fragment has no view, where the plugin gave null.
 */
val Fragment.toolbar: Toolbar
    get() = requireView().findViewById(R.id.toolbar)

val Fragment.tvTitle: TextView
    get() = requireView().findViewById(R.id.tvTitle)

val Fragment.tvText: TextView
    get() = requireView().findViewById(R.id.tvText)
