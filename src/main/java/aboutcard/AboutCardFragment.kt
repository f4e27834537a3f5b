/*
 * Shows the card's masked number, balance, time and a stamp of the current time, plus a blocking
 * dialog, as the Moxy view for AboutCardPresenter. Dagger fills presenterProvider in onAttach, and
 * the Moxy delegate then uses it to build the presenter under a fixed tag. The presenter drives
 * the screen through the AboutCardView methods, and the dialog's button reports back through
 * onDoneClick.
 */
package aboutcard

import dagger.android.support.AndroidSupportInjection
import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.resources.ColorIds
import cashback3.LayoutIds
import cashback3.PartnerScreen
import cashback3.ViewIds
import app.screens.BaseFragment
import moxy.ktx.MoxyKtxDelegate
import ru.lorririx.cashback.ui.info.aboutcard.AboutCardPresenter
import javax.inject.Provider
import ui.text.buildDialog
import ui.text.setStyledText
import util.formatDateTime
import org.threeten.bp.LocalDateTime

class AboutCardFragment : BaseFragment(), AboutCardView {
    /**
     * The factory lambda reads presenterProvider, so injection in onAttach has to run before the
     * delegate first creates the presenter.
     */
    private val presenter: AboutCardPresenter by MoxyKtxDelegate(
            mvpDelegate, AboutCardPresenter::class.java.name + ".presenter") { presenterProvider.get() }

    private var dialog: Dialog? = null

    lateinit var presenterProvider: Provider<AboutCardPresenter>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutResId() = LayoutIds.fragment_about_card

    override fun onViewReady() {
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setupToolbar(toolbar)
        setTitleRes(PartnerScreen.about_card)
    }

    override fun showCardMask(maskCardNumber: String) {
        val maskText = getString(PartnerScreen.hiding_card_mask, maskCardNumber)
        // Styling is applied from fixed index 16 to the end of the formatted text, so it shifts if
        // the length of the resource's leading text changes.
        requireView().findViewById<TextView>(ViewIds.hiding_card_mask).setStyledText(maskText,
                start = 16, end = maskText.length, theme = ColorIds.bottom_navigation_selected_tint)
    }

    override fun showCardDetails(balance: String?, timeString: String?) {
        // A null argument leaves that field's current text as it is.
        if (timeString != null) {
            requireView().findViewById<TextView>(ViewIds.time).text = timeString
        }
        if (balance != null) {
            requireView().findViewById<TextView>(ViewIds.balance).text = balance
        }

        // The stamp always uses the device's time at the moment of the call, not either argument.
        val expirationDate = getString(PartnerScreen.balance_date, formatDateTime(LocalDateTime.now(), "dd MMMM HH:mm"))
        requireView().findViewById<TextView>(ViewIds.date).setStyledText(expirationDate,
                start = 19, end = expirationDate.length, theme = ColorIds.bottom_navigation_selected_tint)
    }

    override fun showDialog() {
        // Storing the reference lets hideDialog dismiss it, and with cancelable false a back press
        // or an outside tap does not close it.
        dialog = buildDialog(
                positiveButtonTitleRes = PartnerScreen.dialog_positive,
                descriptionRes = PartnerScreen.dialog_description,
                positiveButtonClickListener = { _, _ -> presenter.onDoneClick() },
                cancelable = false
        )
        dialog?.show()
    }

    override fun hideDialog() {
        // Does nothing if no dialog has been built yet.
        dialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showBalanceLayout(errorResId: Int) {
        val balanceContainer = requireView().findViewById<LinearLayout>(ViewIds.base_content)
        // Shows the error as a snackbar on the content container.
        showSnackbar(balanceContainer, errorResId)
    }

    companion object {
        fun create() = AboutCardFragment()
    }
}
