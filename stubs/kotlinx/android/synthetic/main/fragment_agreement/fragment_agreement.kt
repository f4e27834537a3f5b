// Stands in for the kotlinx.android.synthetic accessors of layout fragment_agreement.
package kotlinx.android.synthetic.main.fragment_agreement

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import io.welleria.android.timetable.R

/**
 * Each read searches the view afresh; the plugin cached results.
 */
val Fragment.webView: WebView
    get() = requireView().findViewById(R.id.webView)

val Fragment.toolbar: Toolbar
    get() = requireView().findViewById(R.id.toolbar)

val Fragment.progress: ProgressBar
    get() = requireView().findViewById(R.id.progress)
