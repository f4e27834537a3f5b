/*
 * Builds a full-screen view for use inside an alert dialog. It inflates its own layout into
 * itself, dims what lies behind it with a translucent color and routes its button's click to the
 * callback passed in, so the caller decides what the button does.
 */
package app.cylario

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.button.MaterialButton
import io.welleria.android.timetable.R
import io.welleria.android.timetable.R.id as ViewIds

@SuppressLint("ViewConstructor")
class CompanionCheckedDialog(
    context: Context,
    onBtnClicked: () -> Unit
) : RelativeLayout(context) {

    private val viewCache = mutableMapOf<Int, View?>()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_companion_checked_dialog, this, true)
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        setBackgroundResource(R.color.black_translucent_25)

        findCachedView<MaterialButton>(ViewIds.dialogButton) {
            onButtonClick(onBtnClicked, it)
        }
    }

    private fun onButtonClick(onBtnClicked: () -> Unit, view: View) {
        onBtnClicked()
    }

    /**
     * Looks a child view up once per id and keeps it in viewCache, so later calls with the same id
     * skip findViewById. A non-null click action is attached to whatever was found. A view that is
     * not a T comes back as null.
     */
    private fun <T : View> findCachedView(id: Int, clickAction: ((view: T) -> Unit)?): T? {
        val view = viewCache.getOrPut(id) { findViewById(id) }
        if (clickAction != null) {
            view?.setOnClickListener { clickAction(it as T) }
        }
        @Suppress("UNCHECKED_CAST")
        return view as? T
    }
}
