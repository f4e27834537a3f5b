/*
 * Screen where the user enters a number and confirms it or closes; the fragment only collects
 * input and forwards it to the Moxy presenter. The presenter comes from an injected provider and
 * is obtained lazily through the moxyPresenter delegate, so injection in onAttach must happen
 * before the delegate first reads presenterProvider. Views are wired in setupViews, and the
 * keyboard is dismissed when the view is torn down.
 */
package app.talvovo

import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import app.ui.base.BaseFragment
import io.welleria.android.timetable.presentation.express.returntickets.confirm.TalvoVoConfirmView
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.returntickets.confirm.TalvoVoConfirmPresenter
import app.util2.hideKeyboard
import moxy.ktx.moxyPresenter
import io.welleria.android.timetable.R.id as ViewIds

class TalvoVoConfirmFragment : BaseFragment(), TalvoVoConfirmView {

    /**
     * Set by AndroidSupportInjection in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: javax.inject.Provider<TalvoVoConfirmPresenter>
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so presenterProvider is ready before any lifecycle step
        // asks the delegate for the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_express_return_confirm

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    override fun setupViews() {
        requireView().findViewById<Toolbar>(ViewIds.IdToolbar).run {
            setGrayToolbar(this)
        }
        requireView().findViewById<MaterialButton>(ViewIds.IdSendBtn).apply {
            setOnClickListener {
                // Disabled at once so repeated taps cannot send the same number twice; this file
                // never turns the button back on.
                isEnabled = false
                val number = requireView().findViewById<EditText>(ViewIds.IdNumberEditText).text
                // Text is uppercase because of the AllCaps filter below and is trimmed, so "  ab12
                // " is sent as "AB12".
                presenter.confirmButton(number.trim().toString())
            }
        }

        requireView().findViewById<MaterialButton>(ViewIds.IdBtnClose).apply {
            setOnClickListener {
                presenter.onCloseClick()
            }
        }

        requireView().findViewById<EditText>(ViewIds.IdNumberEditText).apply {
            filters = arrayOf(InputFilter.AllCaps())
        }
    }

    private fun hideKeyboard() {
        activity.hideKeyboard()
    }
}
