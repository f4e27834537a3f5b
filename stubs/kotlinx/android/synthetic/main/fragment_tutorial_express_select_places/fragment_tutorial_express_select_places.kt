// Stands in for the kotlinx.android.synthetic accessors of layout fragment_tutorial_express_select_places (plugin gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_tutorial_express_select_places

import io.welleria.android.timetable.R

val androidx.fragment.app.Fragment.vTutorialTitle: android.widget.TextView get() = requireView().findViewById(R.id.vTutorialTitle)
val androidx.fragment.app.Fragment.vTutorialDescription: android.widget.TextView get() = requireView().findViewById(R.id.vTutorialDescription)
val androidx.fragment.app.Fragment.vSchemeView: io.welleria.android.timetable.presentation.express.places.ExpressSchemeView get() = requireView().findViewById(R.id.vSchemeView)
