// Stands in for the kotlinx.android.synthetic accessors of layout fragment_tutorial_express_select_car (plugin gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_tutorial_express_select_car

import io.welleria.android.timetable.R

/**
 * Each read searches the view anew, where the plugin cached found views.
 */
val androidx.fragment.app.Fragment.vTutorialTitle: android.widget.TextView get() = requireView().findViewById(R.id.vTutorialTitle)
val androidx.fragment.app.Fragment.vTutorialDescription: android.widget.TextView get() = requireView().findViewById(R.id.vTutorialDescription)
val androidx.fragment.app.Fragment.vDecreasePlaces: android.widget.ImageView get() = requireView().findViewById(R.id.vDecreasePlaces)
val androidx.fragment.app.Fragment.vPlacesNumber: android.widget.TextView get() = requireView().findViewById(R.id.vPlacesNumber)
