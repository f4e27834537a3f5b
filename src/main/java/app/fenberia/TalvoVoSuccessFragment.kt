/*
 * Fragment for a success screen. Its presenter comes from a Dagger-injected Provider through
 * moxyPresenter. setupViews gives the toolbar a back button and forwards continue clicks to the
 * presenter's onCloseClick. Views are found through findCachedView, which keeps findViewById
 * results in a map that is emptied when the view is destroyed.
 */
package app.fenberia

import app.timetable.main.NavigationIcon
import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.base.BaseFragment
import io.welleria.android.timetable.presentation.express.returntickets.success.TalvoVoSuccessView
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.returntickets.success.TalvoVoSuccessPresenter
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import io.welleria.android.timetable.R.id as ViewIds

class TalvoVoSuccessFragment : BaseFragment(), TalvoVoSuccessView {

    /**
     * The delegate calls presenterProvider.get() when Moxy creates the presenter, so injection
     * must already have run.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<TalvoVoSuccessPresenter>

    // Cache of looked-up views, cleared when the view is destroyed
    val views = mutableMapOf<Int, View>()
    /**
     * Returns the cached view on a hit. On a miss it searches the current view and caches only a
     * non-null result. It returns null before onCreateView or after onDestroyView.
     */
    override fun findCachedView(id: Int): View? {
        return (views[id]
            ?: run {
                view?.findViewById<View>(id)?.also {
                    views[id] = it
                }
            })
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before any later
        // lifecycle step creates the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cache keeps a re-created view from getting views out of the destroyed
        // hierarchy.
        clearViewCache()
    }

    override fun clearViewCache() {
        views.clear()
    }

    override fun getLayoutId(): Int = R.layout.fragment_express_return_success

    override fun setupViews() {
        (findCachedView(ViewIds.toolbar) as Toolbar).apply {
            setToolBar(this, NavigationIcon.BACK_BUTTON)
        }

        (findCachedView(ViewIds.continueButton) as MaterialButton).apply {
            setOnClickListener { onContinueClicked(it) }
        }
    }

    private fun onContinueClicked(view: View) {
        presenter.onCloseClick()
    }
}
