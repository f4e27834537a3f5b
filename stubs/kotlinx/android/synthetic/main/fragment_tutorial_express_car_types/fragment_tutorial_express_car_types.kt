// Stands in for the kotlinx.android.synthetic accessors of layout fragment_tutorial_express_car_types (plugin gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_tutorial_express_car_types

import io.welleria.android.timetable.R

/**
 * Unlike the plugin's getView() lookup, which gave null without a view, requireView() here throws,
 * and nothing is cached: each read searches again.
 */
val androidx.fragment.app.Fragment.vTutorialTitle: android.widget.TextView get() = requireView().findViewById(R.id.vTutorialTitle)
val androidx.fragment.app.Fragment.vTutorialDescription: android.widget.TextView get() = requireView().findViewById(R.id.vTutorialDescription)
val androidx.fragment.app.Fragment.vClassType: android.widget.TextView get() = requireView().findViewById(R.id.vClassType)
val androidx.fragment.app.Fragment.vClassComment: android.widget.TextView get() = requireView().findViewById(R.id.vClassComment)
val androidx.fragment.app.Fragment.vClassDescription: android.widget.TextView get() = requireView().findViewById(R.id.vClassDescription)
val androidx.fragment.app.Fragment.vClassImage: android.widget.ImageView get() = requireView().findViewById(R.id.vClassImage)
val androidx.fragment.app.Fragment.vClassPrice: android.widget.TextView get() = requireView().findViewById(R.id.vClassPrice)
val androidx.fragment.app.Fragment.class_type_count: android.widget.TextView get() = requireView().findViewById(R.id.class_type_count)
val androidx.fragment.app.Fragment.car_comfort_layout: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.car_comfort_layout)
