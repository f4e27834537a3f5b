/*
 * Shows the info menu screen: six rows pass their clicks to InfoPresenter, and a badge shows the
 * push count that the presenter delivers. Moxy builds the presenter through createPresenter, which
 * reads the device's Android ID first. setupViews sets up the hamburger toolbar, the title and the
 * row listeners. showCount is the only way back from the presenter, and it rewrites the badge on
 * every call.
 */
package io.welleria.android.timetable.presentation.info

import android.annotation.SuppressLint
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import timetable.express.ExpressCountView
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment

class InfoFragment : BaseFragment(), ExpressCountView {

    companion object {

        fun newInstance() = InfoFragment()
    }

    /**
     * Moxy fills this with the instance returned by createPresenter, so it can be read only after
     * the fragment has been created.
     */
    @InjectPresenter
    lateinit var presenter: InfoPresenter

    // Hidden for zero, capped at "99+" for large counts
    override fun showCount(count: Int) {
        // Visibility is reset to VISIBLE before each branch so a badge hidden by an earlier zero
        // comes back. For example, 0 then 5 gives GONE and then VISIBLE with "5".
        requireView().findViewById<TextView>(ViewIds.expressCountView).visibility = View.VISIBLE
        if (count == 0) {
            requireView().findViewById<TextView>(ViewIds.expressCountView).visibility = View.GONE
        } else if (count in 1..99) {
            requireView().findViewById<TextView>(ViewIds.expressCountView).text = "$count"
        } else {
            requireView().findViewById<TextView>(ViewIds.expressCountView).text = "99+"
        }
    }

    /**
     * Moxy calls this instead of a no-arg constructor, because InfoPresenter needs the device id.
     */
    @ProvidePresenter
    @SuppressLint("HardwareIds")
    fun createPresenter(): InfoPresenter {
        // If the fragment is not attached yet, the presenter gets a null id. Otherwise it gets
        // Settings.Secure.ANDROID_ID from the content resolver.
        val androidId: String? = if (context == null) null
        else Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        return InfoPresenter(androidId)
    }

    override fun getLayoutId(): Int = R.layout.fragment_info

    /**
     * Every lookup uses requireView(), so this must run only once the layout is inflated, or it
     * throws IllegalStateException.
     */
    override fun setupViews() {
        requireView().findViewById<Toolbar>(ViewIds.toolbar).also {
            setToolBar(it, NavigationIcon.HAMBURGER)
        }
        setTitleRes(R.string.infoTitle)

        requireView().findViewById<TextView>(ViewIds.contactsItem)
            .setOnClickListener {
                presenter.onContactClick()
            }
        requireView().findViewById<TextView>(ViewIds.legalInformationItem)
            .setOnClickListener {
                presenter.onLegalInformationClick()
            }
        requireView().findViewById<TextView>(ViewIds.tutorialItem)
            .setOnClickListener {
                presenter.onTutorialClick()
            }
        requireView().findViewById<TextView>(ViewIds.faqItem)
            .setOnClickListener {
                presenter.onFaqClick()
            }
        requireView().findViewById<TextView>(ViewIds.latenessItem)
            .setOnClickListener {
                presenter.onLatenessClick()
            }
        // This row is looked up as a ConstraintLayout, not a TextView like the others, so the
        // layout's view type must stay in step with this call.
        requireView().findViewById<ConstraintLayout>(ViewIds.pushHistoryItem)
            .setOnClickListener {
                presenter.onPushHistoryClick()
            }
    }
}
