/*
 * Screen where the user types an email address and asks for a lateness record to be sent to it.
 * The fragment passes the send tap to its presenter as an event and draws what the presenter
 * pushes back: the loading overlay, a validation or error toast, or the sent dialog. Arguments
 * arrive through newInstance and are read in onPostCreate, which must happen before the presenter
 * can send anything. Views are looked up through a cache that lives until onDestroyView.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.sendemail

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import ui.text.buildDialog
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import app.lateness.email.LatenessEmailArgs
import app.lateness.email.LatenessEmailEvent
import app.lateness.email.LatenessEmailSentDialog
import app.lateness.email.LatenessEmailState
import app.lateness.email.LatenessEmailView
import moxy.presenter.InjectPresenter
import views.ViewUtils

class LatenessSendEmailFragment : BaseFragment(), LatenessEmailView {

    @InjectPresenter
    lateinit var presenter: LatenessSendEmailPresenter

    // Views looked up by id, kept until the view is destroyed
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    companion object Factory {
        fun newInstance(data: LatenessEmailArgs): LatenessSendEmailFragment {
            val fragment = LatenessSendEmailFragment()
            // The key must match the one read back in onPostCreate; the args travel in the bundle
            // as a Serializable.
            val args = bundleOf("LatenessSendEmailFragmentDataKey" to data)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun findCachedView(id: Int): View? {
        val cache = viewCache
        // Only non-null lookups are stored, so a call made before the view exists returns null and
        // is looked up again next time.
        var view = cache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id)
            if (view != null) {
                cache[id] = view
            }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lateness_send_email
    }

    override fun onPostCreate() {
        super.onPostCreate()
        val args = requireArguments()
        // From API 33 the typed getSerializable overload is used; older versions read the value
        // untyped and keep it only if it is a LatenessEmailArgs.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable(
                "LatenessSendEmailFragmentDataKey",
                LatenessEmailArgs::class.java
            )
        } else {
            val obj = args.getSerializable("LatenessSendEmailFragmentDataKey")
            if (obj is LatenessEmailArgs) obj else null
        }
        // A missing or mistyped argument throws here, because the presenter needs the args before
        // any send.
        presenter.setArgs(data!!)
    }

    override fun setupViews() {
        super.setupViews()
        val toolbar = findCachedView(ViewIds.toolbar) as Toolbar
        val title = getString(R.string.lateness_send_email_title)
        setGrayToolbar(toolbar, title = title)
        val btnSend = findCachedView(ViewIds.send_button) as MaterialButton
        btnSend.setOnClickListener { view -> onSendClick(view) }
    }

    private fun onSendClick(view: View) {
        // The raw text is sent unchanged; the presenter checks whether it is a valid address.
        val email = (findCachedView(ViewIds.email_input) as EditText).getText().toString()
        presenter.onEvent(LatenessEmailEvent.SendClicked(email))
    }

    override fun render(state: LatenessEmailState) {
        val loadingView = findCachedView(ViewIds.loading) as FrameLayout
        if (state.loading) {
            ViewUtils.setVisible(loadingView, true)
        } else {
            ViewUtils.gone(loadingView)
        }
    }

    override fun showValidationError() {
        val message = getString(R.string.lateness_send_email_validation_error)
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showSentDialog() {
        val view = findCachedView(ViewIds.email_input) as EditText
        // The input and the button stay disabled after a successful send, so the same request
        // cannot be repeated from this screen.
        view.setEnabled(false)
        val btnSend = findCachedView(ViewIds.send_button) as MaterialButton
        btnSend.setEnabled(false)
        val context = requireContext()
        val sentDialog = LatenessEmailSentDialog(context)
        // The dialog cannot be cancelled, so the dismiss action handed to it below is the way out;
        // buildDialog may return null, and that action accepts null.
        val dialog = buildDialog(
            styleRes = R.style.FullScreenDialogTheme,
            customView = sentDialog,
            cancelable = false
        )
        val email = (findCachedView(ViewIds.email_input) as EditText).getText().toString()
        sentDialog.showEmail(email, DismissAndConfirmAction(dialog, this))
        dialog?.show()
    }

    override fun showUnexpectedError() {
        val message = getString(R.string.lateness_send_email_unexpected_error)
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here stops lookups from returning views of a destroyed layout once
        // the view is created again.
        clearViewCache()
    }
}
