/*
 * Shows an error screen for an integer error code given at creation. newInstance stores the code
 * in the arguments, onPostCreate passes it to the Moxy presenter, and the presenter replies
 * through showTexts and setBackButtonText. The presenter comes from a Dagger provider injected in
 * onAttach, and Moxy keeps it across view recreation.
 */
package express.returnfailed

import app.timetable.main.NavigationIcon
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.returntickets.failed.TalvoVoFailedPresenter
import javax.inject.Inject
import io.welleria.android.timetable.R.id as ViewIds
import moxy.ktx.moxyPresenter
import javax.inject.Provider

class TalvoVoFailedFragment : BaseFragment(), TalvoVoFailedView {

    /**
     * Set by AndroidSupportInjection in onAttach; the moxyPresenter factory calls get() only when
     * Moxy has no stored presenter for this view.
     */
    @Inject
    lateinit var presenterProvider: Provider<TalvoVoFailedPresenter>
    private val presenter by moxyPresenter { presenterProvider.get() }

    companion object {
        fun newInstance(errorCode: Int) =
            TalvoVoFailedFragment().apply {
                arguments = Bundle().apply {
                    // onPostCreate reads the code back under this same key.
                    putInt("errorCode", errorCode)
                }
            }
    }

    override fun showTexts(titleResId: Int, text: Int) {
        requireView().findViewById<TextView>(ViewIds.TITLE).text = getString(titleResId)
        requireView().findViewById<TextView>(ViewIds.TEXT).text = getString(text)
    }

    override fun setBackButtonText() {
        requireView().findViewById<MaterialButton>(ViewIds.BTN_CLOSE).text = getString(R.string.back)
    }

    /**
     * When arguments are null, nothing is sent; a bundle without the key yields 0, and that 0 is
     * sent as the code.
     */
    override fun onPostCreate() {
        arguments?.apply {
            presenter.showErrorMessage(getInt("errorCode"))
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, the order Dagger's support injection expects.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_express_return_failed

    override fun setupViews() {
        requireView().findViewById<Toolbar>(ViewIds.TOOLBAR).let {
            setToolBar(it, NavigationIcon.BACK_BUTTON)
        }
        // A click only forwards to the presenter, which decides what closing means.
        requireView().findViewById<MaterialButton>(ViewIds.BTN_CLOSE).setOnClickListener { onCloseClick(it) }
    }


    private fun onCloseClick(view: View) {
        presenter.onCloseClick()
    }

}
