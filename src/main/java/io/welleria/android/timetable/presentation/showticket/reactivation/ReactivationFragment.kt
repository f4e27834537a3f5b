/*
 * Shows the reactivation screen: a toolbar with a back button, a title, and a continue button
 * whose click asks the presenter to move on. Ticket data travels in the fragment arguments under
 * one key, written by newInstance and read by createPresenter. Moxy calls createPresenter through
 * the binder to build the presenter, so the arguments must already be set by then.
 */
package io.welleria.android.timetable.presentation.showticket.reactivation

import android.os.Build
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.ui.base.BaseFragment
import app.ui.base.BaseMvpView
import com.google.android.material.button.MaterialButton
import io.welleria.android.timetable.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.model2.ShowTicketData
import app.timetable.main.NavigationIcon

class ReactivationFragment : BaseFragment(), BaseMvpView {

    @InjectPresenter
    lateinit var presenter: ReactivationPresenter

    companion object Factory {
        /**
         * The key written here must match the key read in createPresenter, or the presenter cannot
         * be built.
         */
        fun newInstance(showTicketData: ShowTicketData): ReactivationFragment {
            return ReactivationFragment().apply {
                arguments = bundleOf(
                    "ticket_data_key" to showTicketData,
                )
            }
        }
    }

    @ProvidePresenter
    fun createPresenter(): ReactivationPresenter {
        // Throws NullPointerException through the trailing !! if arguments are missing or the
        // stored value is not a ShowTicketData, so create this fragment through newInstance.
        val ticketData = arguments?.let {
            // The typed getSerializable overload is only available from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ticket_data_key", ShowTicketData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("ticket_data_key") as? ShowTicketData
            }
        }!!

        return ReactivationPresenter(ticketData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_reactivation

    override fun setupViews() {
        // requireView throws IllegalStateException when the fragment has no view yet.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setToolBar(toolbar = toolbar, navigationIcon = NavigationIcon.BACK_BUTTON)

        setTitleRes(R.string.reactivation)

        val continueButton = requireView().findViewById<MaterialButton>(

            R.id.continueButton
        )
        continueButton.setOnClickListener {
            onContinueClicked(it)
        }
    }

    private fun onContinueClicked(view: View) {
        presenter.navigateNext()
    }

}
