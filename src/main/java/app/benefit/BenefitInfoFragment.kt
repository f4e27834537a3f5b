package app.benefit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.R.id as ViewIds

class BenefitInfoFragment() : BottomSheetDialogFragment() {

    // The texts are kept in the arguments, so a sheet the system re-creates shows them again
    constructor(title: String, text: String) : this() {
        arguments = Bundle().apply {
            putString("title", title)
            putString("text", text)
        }
    }

    // Cache of looked-up views, cleared when the view is destroyed
    val views = mutableMapOf<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the sheet attaches the returned view itself; passing true
        // would add it to the container twice.
        val layout = inflater.inflate(R.layout.view_benefit_info, container, false)
        layout.findViewById<TextView>(ViewIds.benefitTitle).text = requireArguments().getString("title")
        layout.findViewById<TextView>(ViewIds.benefitText).text = requireArguments().getString("text")
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so none outlive the destroyed view hierarchy.
        clearViews()
    }

    fun clearViews() {
        views.clear()
    }
}
