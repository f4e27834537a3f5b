/*
 * Shows the support contacts screen with dial, chat-bot and mail buttons. Each button only
 * notifies ContactsPresenter. The presenter then calls back into dial, sendEmail or
 * setChatBotVisible, so all decisions and data stay in the presenter and this class only performs
 * the Android side.
 */
package io.welleria.android.timetable.presentation.info.contact

import android.net.Uri
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import contacts.ContactsView
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import moxy.presenter.InjectPresenter
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import views.ViewUtils

class ContactsFragment : BaseFragment(), ContactsView {

    companion object {

        fun newInstance() = ContactsFragment()

    }

    @InjectPresenter
    lateinit var presenter: ContactsPresenter

    override fun dial(phoneNumber: String) {
        dialPhone(phoneNumber)
    }

    /**
     * Called by the presenter on its first view attach, using the chat-bot flag from settings.
     */
    override fun setChatBotVisible(visible: Boolean) {
        ViewUtils.setVisible(requireView().findViewById<LinearLayout>(ViewIds.chatBotLayout), visible)
    }

    /**
     * The body template is formatted with versionName, versionCode, deviceInfo, osVersion and lng
     * in that order, so the placeholders in support_call_back_email_body must follow the same
     * order. The whom parameter and the attachFiles list are passed on to openInMailApplication
     * unchanged.
     */
    override fun sendEmail(whom: String, versionName: String, versionCode: String, deviceInfo: String, osVersion: String, lng: String, attachFiles: java.util.ArrayList<Uri>) {
        val subject = getString(R.string.support_call_back_email_title)
        val body = getString(R.string.support_call_back_email_body, versionName, versionCode, deviceInfo, osVersion, lng)
        openInMailApplication(whom, subject, body, attachFiles)
    }

    override fun getLayoutId(): Int = R.layout.fragment_contacts

    override fun setupViews() {
        requireView().findViewById<Toolbar>(ViewIds.toolbar).also {
            setToolBar(it, NavigationIcon.BACK_BUTTON)
        }
        setTitleRes(R.string.help_activity_title)
        requireView().findViewById<MaterialButton>(ViewIds.dialButton).setOnClickListener {
            presenter.onDialerClick()
        }
        requireView().findViewById<MaterialButton>(ViewIds.chatBotButton).setOnClickListener {
            presenter.onChatBotClick()
        }
        requireView().findViewById<MaterialButton>(ViewIds.mailButton).setOnClickListener {
            presenter.onMailClick()
        }
    }
}
