// Stands in for the kotlinx.android.synthetic accessors of layout fragment_partner_offers.
package kotlinx.android.synthetic.main.fragment_partner_offers

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R

/**
 * Reads are not cached; every access runs findViewById again.
 */
val Fragment.toolbar: Toolbar
    get() = requireView().findViewById(R.id.toolbar)

val Fragment.sortTitle: TextView
    get() = requireView().findViewById(R.id.sortTitle)

val Fragment.baseContent: View
    get() = requireView().findViewById(R.id.baseContent)

val Fragment.offersListView: RecyclerView
    get() = requireView().findViewById(R.id.offersListView)

val Fragment.progress: ProgressBar
    get() = requireView().findViewById(R.id.progress)
