// Stands in for the kotlinx.android.synthetic accessors of layout fragment_express_car_types (plugin not available).
package kotlinx.android.synthetic.main.fragment_express_car_types

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R

/**
 * With no fragment view these throw IllegalStateException; the plugin's accessors gave null
 * instead.
 */
val Fragment.baseContent: FrameLayout get() = requireView().findViewById(R.id.baseContent)
val Fragment.mainLayout: LinearLayout get() = requireView().findViewById(R.id.mainLayout)
val Fragment.express_switch: SwitchCompat get() = requireView().findViewById(R.id.express_switch)
val Fragment.express_info: ImageView get() = requireView().findViewById(R.id.express_info)
val Fragment.train_list: RecyclerView get() = requireView().findViewById(R.id.train_list)
val Fragment.progress: ProgressBar get() = requireView().findViewById(R.id.progress)
