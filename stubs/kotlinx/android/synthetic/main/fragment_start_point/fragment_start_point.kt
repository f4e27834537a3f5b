// Stands in for the kotlinx.android.synthetic accessors of layout fragment_start_point.
package kotlinx.android.synthetic.main.fragment_start_point

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import io.welleria.android.timetable.R

/**
 * requireView() throws while the fragment has no view; the plugin's accessors returned null.
 */
val Fragment.toolbar: Toolbar
    get() = requireView().findViewById(R.id.toolbar)

val Fragment.options_container: RadioGroup
    get() = requireView().findViewById(R.id.options_container)

val Fragment.schedule_item: RadioButton
    get() = requireView().findViewById(R.id.schedule_item)

val Fragment.buy_ticket_item: RadioButton
    get() = requireView().findViewById(R.id.buy_ticket_item)

val Fragment.my_tickets_item: RadioButton
    get() = requireView().findViewById(R.id.my_tickets_item)

val Fragment.bms_item: RadioButton
    get() = requireView().findViewById(R.id.bms_item)

val Fragment.favorites_item: RadioButton
    get() = requireView().findViewById(R.id.favorites_item)
