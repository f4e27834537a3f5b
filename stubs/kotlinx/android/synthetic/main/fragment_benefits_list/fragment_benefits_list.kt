// Stands in for the kotlinx.android.synthetic accessors of layout fragment_benefits_list (plugin not available).
package kotlinx.android.synthetic.main.fragment_benefits_list

import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import io.welleria.android.timetable.R

/**
 * Lookups are not cached as the plugin's were, and with no fragment view requireView() throws
 * instead of yielding null.
 */
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.benefitsListCheck: LinearLayout get() = requireView().findViewById(R.id.benefitsListCheck)
val Fragment.benefitSuccessLayout: LinearLayout get() = requireView().findViewById(R.id.benefitSuccessLayout)
val Fragment.benefitFailedLayout: LinearLayout get() = requireView().findViewById(R.id.benefitFailedLayout)
val Fragment.list_benefits: RecyclerView get() = requireView().findViewById(R.id.list_benefits)
val Fragment.continueLayout: LinearLayout get() = requireView().findViewById(R.id.continueLayout)
val Fragment.price_button: MaterialButton get() = requireView().findViewById(R.id.price_button)
val Fragment.later_button: MaterialButton get() = requireView().findViewById(R.id.later_button)
val Fragment.back_home_button: MaterialButton get() = requireView().findViewById(R.id.back_home_button)
