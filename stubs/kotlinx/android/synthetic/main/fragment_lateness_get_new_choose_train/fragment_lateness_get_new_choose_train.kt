// Stands in for the kotlinx.android.synthetic accessors of layout/fragment_lateness_get_new_choose_train.xml (the plugin is gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_lateness_get_new_choose_train

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.R

/**
 * Outside the view's lifetime these throw IllegalStateException from requireView(), where the
 * plugin's accessors returned null.
 */
val Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.toolbar)
val Fragment.containerCardView: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.containerCardView)
val Fragment.recycler_view: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.recycler_view)
val Fragment.btnGetAction: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.btnGetAction)
val Fragment.tvTrainNumber: android.widget.TextView
    get() = requireView().findViewById(R.id.tvTrainNumber)
val Fragment.train_list_loading: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.train_list_loading)
val Fragment.tvPathInfo: android.widget.TextView
    get() = requireView().findViewById(R.id.tvPathInfo)
val Fragment.errorWidget: io.welleria.android.timetable.presentation.info.lateness.widget.LatenessFullScreenErrorWidget
    get() = requireView().findViewById(R.id.errorWidget)
val Fragment.ivArrow: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivArrow)
