/*
 * Runs a payment method screen where the bank card, Google Pay, Samsung Pay and SberPay controls
 * forward clicks, activity results and dialog answers to a presenter that a subclass supplies.
 * onPostCreate gives that presenter the order taken from the fragment arguments, together with a
 * Google Pay client and a Samsung Pay instance. setupPayment then binds each control to its
 * presenter handler. Results from the Google Pay resolution flow come back through a listener on
 * MainActivity, which is set in setupViews and cleared in onDestroy. The dialog field holds the
 * current Samsung Pay alert until the view is destroyed.
 */
package payment.methods

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.res.ViewIds
import app.share.GooglePayRequestFactory
import app.ui.base.BaseFragment
import extensions.hide
import extensions.setVisible
import extensions.show
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.button.MaterialButton
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.SamsungPayInfo
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import io.welleria.android.timetable.presentation.main.MainActivity
import io.welleria.android.timetable.presentation.payments.base.BasePaymentMethodsPresenter
import spay.sdk.SPaySdkApp

abstract class BasePaymentMethodsFragment<T : BasePaymentMethodsPresenter<*>> :
    BaseFragment(), PaymentMethodsView {

    companion object {}

    /**
     * A subclass provides this presenter, and every click, dialog answer and activity result in
     * this class goes to it.
     */
    abstract val presenter: T

    /**
     * Set by the two Samsung Pay alert methods, and dismissed and cleared in onDestroyView so it
     * never outlives the view.
     */
    private var dialog: Dialog? = null

    /**
     * Does nothing while the fragment is detached. Otherwise AutoResolveHelper returns its result
     * to the activity's onActivityResult under requestCode, and setupViews forwards it to the
     * presenter.
     */
    override fun resolvePaymentTask(paymentData: Task<PaymentData>, requestCode: Int) {
        activity?.apply {
            AutoResolveHelper.resolveTask(paymentData, this, requestCode)
        }
    }

    /**
     * Only a MainActivity host forwards results, so with any other host the presenter never
     * receives them.
     */
    override fun setupViews() {

        //Передаём результат activity в презентер
        if (activity is MainActivity) {
            (activity as MainActivity).setActivityResultListener { i, j, k ->
                presenter.onActivityResult(i, j, k)
            }
        }
    }

    /**
     * Removes the listener so the activity stops calling into this fragment's presenter once the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity is MainActivity) {
            (activity as MainActivity).clearActivityResultListener()
        }
    }

    /**
     * Nulling the field after dismissing means a later dismissDialog call does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Every view method here uses requireView, which throws IllegalStateException when the
     * fragment has no view, so the presenter must call them only while a view exists.
     */
    override fun setGooglePayVisible(visible: Boolean) = requireView().findViewById<ImageView>(
        ViewIds.GOOGLE_PAY_IMAGE_VIEW
    ).setVisible(visible)

    override fun setSamsungPayVisible(visible: Boolean) = requireView().findViewById<ImageView>(
        ViewIds.SAMSUNG_PAY_IMAGE_VIEW
    ).setVisible(visible)

    /**
     * Covers the card button and the Google Pay and Samsung Pay images; the SberPay image is not
     * touched here.
     */
    override fun setPaymentButtonsEnabled(enabled: Boolean) {
        requireView().findViewById<MaterialButton>(ViewIds.CARD_BUTTON).isEnabled = enabled
        requireView().findViewById<ImageView>(ViewIds.GOOGLE_PAY_IMAGE_VIEW).isEnabled = enabled
        requireView().findViewById<ImageView>(ViewIds.SAMSUNG_PAY_IMAGE_VIEW).isEnabled = enabled
    }

    /**
     * The snackbar is anchored to the payment content layout.
     */
    override fun showError(messageResId: Int) = showSnackbar(
        requireView().findViewById<LinearLayout>(ViewIds.PAYMENT_CONTENT_STATE), messageResId
    )

    /**
     * Inserts the price text into the travel_list_ticket_price string template.
     */
    override fun setTotalPrice(totalPrice: String) {
        requireView().findViewById<TextView>(ViewIds.TOTAL_PRICE_VALUE).text =
            getString(R.string.travel_list_ticket_price, totalPrice)
    }

    /**
     * Tells presenter.setInsuranceEnabled whether SPaySdkApp reports readiness on this context,
     * then attaches one click handler to each of the four payment controls.
     */
    override fun setupPayment(creatingOrderModel: CreatingOrderModel, insuranceEnabled: Boolean) {
        presenter.setInsuranceEnabled(
            SPaySdkApp.getInstance().isReadyForSPaySdk(requireContext())
        )

        requireView().findViewById<ImageView>(ViewIds.SAMSUNG_PAY_IMAGE_VIEW).setOnClickListener {
            presenter.onSamsungPayClick()
        }

        requireView().findViewById<ImageView>(ViewIds.SBER_PAY_IMAGE_VIEW).setOnClickListener {
            presenter.onSberPayClick()
        }

        requireView().findViewById<ImageView>(ViewIds.GOOGLE_PAY_IMAGE_VIEW).setOnClickListener {
            presenter.onGooglePayClick()
        }

        requireView().findViewById<MaterialButton>(ViewIds.CARD_BUTTON).setOnClickListener {
            presenter.onBankCardClick()
        }
    }

    override fun setSberPayVisible(visible: Boolean) = requireView().findViewById<ImageView>(
        ViewIds.SBER_PAY_IMAGE_VIEW
    ).setVisible(visible)

    override fun setBankCardVisible(visible: Boolean) = requireView().findViewById<MaterialButton>(
        ViewIds.CARD_BUTTON
    ).setVisible(visible)

    /**
     * Keeps the reference. Dialog.dismiss fires the dismiss listener set in the alert methods, so
     * the presenter receives onCloseClick.
     */
    override fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Inside apply, this is the Bundle holding PartnerServiceType = INAPP_PAYMENT, and it becomes
     * the partner data, while context is still the fragment's context. After the update page
     * opens, enableContent brings the buttons back.
     */
    override fun goToSamsungPayUpdate() {
        Bundle().apply {
            putString(
                "PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString()
            )
            SamsungPay(
                context,
                PartnerInfo("SAMSUNG_PAY_SERVICE_ID", this)
            ).goToUpdatePage()
        }

        enableContent()
    }

    /**
     * Uses the same partner bundle as goToSamsungPayUpdate, then starts activation and makes the
     * buttons usable again.
     */
    override fun activateSamsungPay() {
        Bundle().apply {
            putString(
                "PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString()
            )
            SamsungPay(
                context,
                PartnerInfo("SAMSUNG_PAY_SERVICE_ID", this)
            ).activateSamsungPay()
        }

        enableContent()
    }

    /**
     * Unlike the two methods above, this one does not call enableContent; the transaction runs in
     * the presenter through a PaymentManager built from the same partner info.
     */
    override fun startSamsungPayPayment(samsungPayInfo: SamsungPayInfo) {
        Bundle().apply {
            putString(
                "PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString()
            )

            presenter.startSamsungPayTransaction(
                samsungPayInfo,
                PaymentManager(
                    context,
                    PartnerInfo("SAMSUNG_PAY_SERVICE_ID", this)
                )
            )
        }
    }

    /**
     * Skips everything while either the activity or the arguments are missing. The order under
     * creating_order_key is required, and the !! throws NullPointerException when it is absent or
     * not a CreatingOrderModel. From API 33 the typed getSerializable overload is used; below
     * that, the untyped call is followed by a safe cast.
     */
    override fun onPostCreate() {
        if (activity != null && arguments != null) {
            Bundle().apply {
                putString(
                    "PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString()
                )
                presenter.attachPaymentClients(
                    creatingOrderModel = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(
                        "creating_order_key",
                        CreatingOrderModel::class.java
                    ) else arguments?.getSerializable("creating_order_key") as? CreatingOrderModel)!!,
                    paymentsClient = GooglePayRequestFactory.createPaymentsClient(activity!!),
                    samsungPay = SamsungPay(
                        context,
                        PartnerInfo("SAMSUNG_PAY_SERVICE_ID", this)
                    )
                )
            }
        }
    }

    /**
     * The alert is not cancelable, so the user must choose yes or no. If showAlertDialog returns
     * null, the field becomes null and nothing is shown.
     */
    override fun showUpdateSamsungPayDialog() {
        dialog =
            showAlertDialog(
                titleId = R.string.alert,
                messageTextId = R.string.request_to_update_samsung_pay,
                leftButtonTextId = R.string.yes,
                rightButtonTextId = R.string.no,
                leftButtonCallback = { _, _ -> presenter.onUpdateSamsungPayClick() },
                rightButtonCallback = { _, _ -> presenter.onCancelUpdateSamsungPayClick() },
                cancelable = false
            )?.apply {
                // Any dismissal, whatever its cause, also reports onCloseClick to the presenter.
                setOnDismissListener { presenter.onCloseClick() }
                show()
            }
    }

    /**
     * Mirrors showUpdateSamsungPayDialog, but its answers go to the activation handlers.
     */
    override fun showActivateSamsungPayDialog() {
        dialog =
            showAlertDialog(
                titleId = R.string.alert,
                messageTextId = R.string.request_to_activate_samsung_pay,
                leftButtonTextId = R.string.yes,
                rightButtonTextId = R.string.no,
                leftButtonCallback = { _, _ -> presenter.onActivateSamsungPayClick() },
                rightButtonCallback = { _, _ -> presenter.onCancelActivateSamsungPayClick() },
                cancelable = false
            )?.apply {
                setOnDismissListener { presenter.onCloseClick() }
                show()
            }
    }

    /**
     * Hides the buttons and also disables them, so no second payment can start while one runs.
     * Called while an order is created (the ViewState's disableContent).
     */
    override fun disableContent() {
        requireView().findViewById<LinearLayout>(ViewIds.PAYMENT_BUTTONS).hide()
        requireView().findViewById<ProgressBar>(ViewIds.PAYMENT_PROGRESS).show()
        setPaymentButtonsEnabled(false)
    }

    /**
     * Exact reverse of disableContent: the buttons back once a payment ends unpaid.
     */
    override fun enableContent() {
        requireView().findViewById<LinearLayout>(ViewIds.PAYMENT_BUTTONS).show()
        requireView().findViewById<ProgressBar>(ViewIds.PAYMENT_PROGRESS).hide()
        setPaymentButtonsEnabled(true)
    }
}
