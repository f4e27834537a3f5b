/*
 * Runs the order payment screen: it builds its view binding by hand from the order layout,
 * forwards user taps to the view model as metrics and events, and renders view model state. Taps
 * on pay, cancel, BNPL and card selection each send a TOUCH metric through sendAction and may then
 * post a PaymentEvent to viewModel.events. In the other direction, observeViewModel starts one
 * coroutine per view model flow, and each writes into the bound views while the fragment is at
 * least STARTED. Both observeViewModel and setClickListeners read viewBinding, so
 * createViewBinding must have produced it first, and setupDependencies supplies the
 * viewModelFactory.
 */
package app.payment

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.payment.FeatureToggles as Toggle
import logging.Logger
import spay.sdk.R
import spay.sdk.R.id as ViewIds
import spay.sdk.SdkHolder
import spay.sdk.view.BnplButtonCompositeView
import spay.sdk.view.CardLogoCompositeView
import spay.sdk.view.MerchantLogoCompositeView
import spay.sdk.view.SpayUserDataCompositeView

/**
 * The base class is parameterised with OrderViewModel and OrderBinding, so the viewModel and
 * viewBinding used below have those types.
 */
class OrderFragment :
    BaseViewModelFragment<OrderViewModel, OrderBinding>(),
    Marker2 {

    /**
     * Nothing is sent, not even the metric, unless a selected card number exists and a card in
     * cardsState has that number. For example, if the selection is a number absent from
     * paymentToolInfo, the tap is ignored.
     */
    private fun onPayClick(v: View) = viewModel.run {

        // return@run leaves the viewModel.run lambda, which is the whole body of this handler.
        val selectedCardNumber = selectedCardNumberState.value ?: return@run

        val selectedCard =
            cardsState.value?.paymentToolInfo?.firstOrNull { it.cardNumber == selectedCardNumber } ?: return@run

        sendAction(
            MetricEvent.TOUCH_PAY,
            MetricView.PAY_VIEW,
            MetricStatus.TOUCH
        )

        // True only when the lightning option resolves to true for both BY_USER and BY_SYSTEM; a
        // null lightningOption makes the comparison null == true, which is false.
        val isLightningSubscribedByMerchant =
            merchantOptions.lightningOption?.resolve(Toggle.ToggleSource.BY_USER) == true
                    && merchantOptions.lightningOption?.resolve(Toggle.ToggleSource.BY_SYSTEM) == true

        // The user option is resolved with a null source, and both it and featureAvailability must
        // report true; a missing userOption yields false.
        val isChirUserEnabledByMerchant = merchantOptions.userOption?.resolve(null) == true
                && featureAvailability.isEnabled()

        events.send(
            PaymentEvent.PerformPayOrderAction(
                isChirUserEnabledByMerchant,
                selectedCard,
                isLightningSubscribedByMerchant
            )
        )
    }

    /**
     * The cancel metric is sent before reset(), so it is recorded even though the view model state
     * is reset straight after.
     */
    private fun onCancelClick(v: View) = viewModel.run {
        sendAction(
            MetricEvent.TOUCH_CANCEL,
            MetricView.PAY_VIEW,
            MetricStatus.TOUCH
        )
        reset()
    }

    private fun onBnplClick(v: View) {
        viewModel.run {
            sendAction(
                MetricEvent.TOUCH_BNPL,
                MetricView.PAY_VIEW,
                MetricStatus.TOUCH
            )
            // The metric above is sent on every tap, but the order screen event is only posted
            // once a BNPL plan is present in bnplPlanState.
            if (bnplPlanState.value != null) {
                events.send(PaymentEvent.ShowOrderScreenEvent(ScreenMode.Order))
            }
        }
    }

    private fun onCardSelectClick(v: View) {
        viewModel.run {
            sendAction(
                MetricEvent.TOUCH_CARD,
                MetricView.PAY_VIEW,
                MetricStatus.TOUCH
            )
            // Logs the selected card number, or the first card's number from cardsState when
            // nothing is selected yet.
            Logger.log("(STEP 1) onSelectCard: number: ${selectedCardNumberState.value ?: cardsState.value!!.paymentToolInfo!![0].cardNumber!!}")
            // Asks the flow to show card choice for the current screenMode; the card itself is not
            // passed here.
            events.send(PaymentEvent.AskForFullEmissionEvent<Any>(screenMode, null, false))
        }
    }

    /**
     * Inflates the layout with no parent and attachToRoot false, then finds every required child
     * by id. The views that are found are passed to OrderBinding, and a missing one ends in an
     * exception.
     */
    override fun createViewBinding(): OrderBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_order, null, false)
        var id = ViewIds.spay_slo_card_logo_cv
        // Each lookup leaves the block on the first missing view, keeping its id for the error.
        run missing@{
            val cardLogo = ViewBindings.findChildViewById<CardLogoCompositeView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_cl_compound_wallet
            val dCard = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missing
            id = ViewIds.spay_slo_cl_no_card_error
            // Some lookups, like this one, keep no reference: the view must exist in the layout
            // but is not part of OrderBinding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missing
            id = ViewIds.spay_slo_cl_selected_card
            val dPlain = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missing
            id = ViewIds.spay_slo_composite_btn_bnpl
            val bnplLayoutOrder = ViewBindings.findChildViewById<BnplButtonCompositeView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_compound_wallet_iv_more_cards
            val moreCards = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_cv_cancel_button
            val cancelButton = ViewBindings.findChildViewById<CardView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_cv_card_selection_button
            val cardSelectionButton = ViewBindings.findChildViewById<CardView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_iv_alert_image
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_iv_more_cards
            val ivMoreCardsError = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_merchant_logo_composite_view
            val merchantLogoCompositeView =
                ViewBindings.findChildViewById<MerchantLogoCompositeView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_root
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missing
            id = ViewIds.spay_slo_sudcv_user_data
            val userData = ViewBindings.findChildViewById<SpayUserDataCompositeView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_tv_amount
            val tvAmount = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_tv_amount_bnpl_total
            val tvAmountBnplTotal = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_tv_bottom_agreement_note
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_tv_cancel
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_tv_card_name
            val tvCardName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_tv_card_number
            val text = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_tv_choose_another_way
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_tv_client_name
            val tvClientName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_tv_no_card_text
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_tv_pay
            val tvPay = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_tv_wallet_amount
            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_tv_wallet_card_info
            val titleCard = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_сv_btn_pay
            val payButton = ViewBindings.findChildViewById<CardView>(view, id) ?: return@missing
            id = ViewIds.spay_slo_wallet_logo_cv
            val walletLogo = ViewBindings.findChildViewById<CardLogoCompositeView>(view, id) ?: return@missing
            // This return leaves createViewBinding itself, so the throw below runs only after an
            // early exit. The root is cast to NestedScrollView, and a layout with a different root
            // type fails here with a ClassCastException.
            return OrderBinding(
                view as NestedScrollView,
                cardLogo,
                dCard,
                dPlain,
                bnplLayoutOrder,
                moreCards,
                cancelButton,
                cardSelectionButton,
                ivMoreCardsError,
                merchantLogoCompositeView,
                userData,
                tvAmount,
                tvAmountBnplTotal,
                tvCardName,
                text,
                tvClientName,
                tvPay,
                title,
                titleCard,
                payButton,
                walletLogo,
            )
        }
        // getResourceName gives the full package:type/entry name of the id recorded at the last
        // lookup attempted.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Tells the base class which view model type to create through viewModelFactory.
     */
    override fun getViewModelClass(): Class<OrderViewModel> =
        OrderViewModel::class.java

    override fun onStart() {
        super.onStart()
        // Fixed to Appeared, so each start of the fragment sends the LC_PAY_VIEW_APPEARED
        // lifecycle metric.
        val event: FragmentLifecycleEvent = FragmentLifecycleEvent.Appeared
        viewModel.apply {
            if (event == FragmentLifecycleEvent.Appeared) {
                metrics.sendEvent(
                    MetricEvent.LC_PAY_VIEW_APPEARED,
                    MetricView.PAY_VIEW,
                    MetricStatus.LC
                )
            } else if (event == FragmentLifecycleEvent.Disappeared) {
                metrics.sendEvent(
                    MetricEvent.LC_PAY_VIEW_DISAPPEARED,
                    MetricView.PAY_VIEW,
                    MetricStatus.LC
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Fixed to Disappeared, so each stop sends LC_PAY_VIEW_DISAPPEARED, pairing with the
        // metric sent in onStart.
        val event: FragmentLifecycleEvent = FragmentLifecycleEvent.Disappeared
        viewModel.apply {
            if (event == FragmentLifecycleEvent.Appeared) {
                metrics.sendEvent(
                    MetricEvent.LC_PAY_VIEW_APPEARED,
                    MetricView.PAY_VIEW,
                    MetricStatus.LC
                )
            } else if (event == FragmentLifecycleEvent.Disappeared) {
                metrics.sendEvent(
                    MetricEvent.LC_PAY_VIEW_DISAPPEARED,
                    MetricView.PAY_VIEW,
                    MetricStatus.LC
                )
            }
        }
    }

    override fun setupDependencies() {
        // When SdkHolder.instance is null nothing is assigned and no injection is signalled. A
        // non-null instance of another type fails the cast with a ClassCastException.
        SdkHolder.instance?.let {
            val component = it as SdkComponentImpl
            viewModelFactory = component.viewModelFactoryProvider.get()
            // Signalled only after viewModelFactory has been assigned.
            component.injectionCallback.notifyInjected()
        }
    }

    /**
     * The context is read once, so the fragment must be attached when this runs. repeatOnLifecycle
     * cancels each collector when the fragment drops below STARTED and restarts it on the next
     * start.
     */
    override fun observeViewModel() {
        val context: Context = requireContext()
        viewBinding.run {

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.cardState.filterNotNull().collect {

                        // A non-null pluralsRes selects the wallet layout (dCard) and a null one
                        // selects the plain card layout (dPlain); the paired assignments keep
                        // exactly one of the two visible.
                        if (it.pluralsRes != null) {

                            dCard.isVisible = true
                            dPlain.isVisible = !dCard.isVisible

                            title.text = it.name.resolve(context)

                            // The count is used both to choose the plural form and as the format
                            // argument, so a count of 3 picks the plural form for 3 and prints 3
                            // in it.
                            val quantity = it.pluralsRes?.let { quantity ->
                                resources.getQuantityString(quantity, it.count.orZero(), it.count.orZero())
                            }

                            // In the wallet layout the format gets the card number and the
                            // quantity text, while the plain branch below passes only the card
                            // number.
                            titleCard.text = getString(it.numberFormatRes, it.cardNumber, quantity)

                            walletLogo.run {
                                loadLogo(it.logo, logoView, fallbackView, fallbackImage)
                            }

                        } else {

                            dCard.isVisible = false
                            dPlain.isVisible = !dCard.isVisible

                            tvCardName.text = it.name.resolve(context)
                            text.text = getString(it.numberFormatRes, it.cardNumber)

                            cardLogo.run {
                                loadLogo(it.logo, logoView, fallbackView, fallbackImage)
                            }

                        }

                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Both more-cards icons, the one in the wallet row and the one in the error
                    // row, follow the same flag.
                    viewModel.hasMoreCards.collect {
                        ivMoreCardsError.isVisible = it
                        moreCards.isVisible = it
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.clientData.filterNotNull().collect {
                        viewBinding.userData.setClientData(it)

                        // Each new client data value sets the listener again, replacing the
                        // previous one, and a tap opens the user profile screen.
                        viewBinding.userData.setOnClickListener {
                            viewModel.events.send(
                                PaymentEvent.ShowUserProfileEvent(ScreenMode.UserProfile),
                            )
                        }
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.merchantState.filterNotNull().collect {
                        merchantLogoCompositeView.run {
                            loadLogo(it.logo, logoView, fallbackView, fallbackImage)
                        }

                        tvClientName.text = it.name.resolve(context)
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.cardSelectionState.filterNotNull().collect {
                        // setOnClickListener marks a view clickable, so a DISABLED state holds
                        // only when it is applied after setClickListeners has run.
                        when (it) {
                            OrderViewModel.ClickState.DISABLED -> {
                                cardSelectionButton.run {
                                    isClickable = false
                                    isFocusable = false
                                }
                            }

                            OrderViewModel.ClickState.ENABLED -> {
                                cardSelectionButton.run {
                                    isClickable = true
                                    isFocusable = true
                                }
                            }
                        }
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.bnplState.filterNotNull().collect {
                        val button = it.button
                        // The button state is applied whenever present, before the active,
                        // inactive or neutral case is handled.
                        if (button != null) {
                            bnplLayoutOrder.setBnplState(button)
                        }

                        // isActive is nullable. True shows the active logo and the subtitle
                        // string, false shows the inactive header, content and logo, and null
                        // turns the button off by default unless isPending is set.
                        if (it.isActive == true) {

                            val activeButton = it.button
                            if (activeButton != null) {
                                bnplLayoutOrder.logo.run {
                                    loadLogo(activeButton.activeButtonLogo, logoView, fallbackView, fallbackImage)
                                }
                                bnplLayoutOrder.setBnplNewSubTitle(
                                    bnplLayoutOrder.resources.getString(R.string.spay_bnpl_on_button_subtitle)
                                )
                            }
                            // When totalAmount is null the total view is hidden and keeps its old
                            // text. The inner it below is the amount, not the BNPL state.
                            tvAmountBnplTotal.isVisible = it.totalAmount != null
                            it.totalAmount?.let {
                                tvAmountBnplTotal.text = it.resolve(context)
                            }
                        } else {
                            if (it.isActive == false) {
                                val inactiveButton = it.button
                                if (inactiveButton != null) {
                                    bnplLayoutOrder.setBnplTitle(inactiveButton.header)
                                    bnplLayoutOrder.setBnplNewSubTitle(inactiveButton.content)
                                    bnplLayoutOrder.logo.run {
                                        loadLogo(
                                            inactiveButton.inactiveButtonLogo,
                                            logoView,
                                            fallbackView,
                                            inactiveFallbackImage
                                        )
                                    }
                                }
                            } else if (!it.isPending)
                                bnplLayoutOrder.switchOffDefault()
                        }
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.payButtonText.filterNotNull().collect {
                        // The text is resolved with the context captured when observeViewModel was
                        // called.
                        tvPay.text = it.resolve(context)
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.amountText.filterNotNull().collect {
                        tvAmount.text = it.resolve(context)
                    }
                }
            }
        }
    }

    override fun onViewReady() {
        // The listeners are set here, after the binding exists, because setClickListeners reads
        // viewBinding.
        setClickListeners()
    }

    private fun setClickListeners() {
        viewBinding.run {
            // Each handler receives the clicked view but ignores it and works only through
            // viewModel.
            payButton.setOnClickListener(this@OrderFragment::onPayClick)
            cancelButton.setOnClickListener(this@OrderFragment::onCancelClick)
            bnplLayoutOrder.setOnClickListener(this@OrderFragment::onBnplClick)
            cardSelectionButton.setOnClickListener(this@OrderFragment::onCardSelectClick)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
