/*
 * Shows a screen with two tappable text items and passes each tap to a Moxy presenter that Dagger
 * supplies through a Provider. Injection in onAttach must finish before the presenter delegate is
 * first read; onViewReady then sets up the toolbar, title and click listeners on the inflated
 * layout.
 */
package legal

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import io.welleria.android.timetable.R
import app.screens.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.lorririx.cashback.ui.info.documents.LegalDocumentsPresenter

class LegalDocumentsFragment : BaseFragment(), MvpView {

    @Inject
    lateinit var presenterProvider: Provider<LegalDocumentsPresenter>

    private val presenter: LegalDocumentsPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so presenterProvider is assigned before any lifecycle step
        // can reach the presenter delegate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutResId(): Int = R.layout.x_legal_documents_fragment

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewReady() {
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setupToolbar(this)
        }
        setTitleRes(R.string.legal_documents)
        requireView().findViewById<TextView>(R.id.first).setOnClickListener {
            presenter.openAgreementProgram()
        }
        requireView().findViewById<TextView>(R.id.second).setOnClickListener {
            presenter.openPolicy()
        }
    }

    companion object
}
