/*
 * Shows a buy-now-pay-later order screen: its header, the payment count, the total, a list of
 * payment counts and an agreement text with clickable links. The view model feeds four nullable
 * flows, which are collected only while the fragment is at least STARTED and written into the view
 * binding. Lifecycle callbacks, the agreement checkbox and the two action cards each turn into a
 * single SdkEvent sent to the view model. The confirm card is enabled and recoloured only from the
 * checkbox state, so the agreement must be ticked before the confirm card responds to clicks.
 */
package app.payment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkHolder

class BnplOrderFragment : BaseViewModelFragment<BnplOrderViewModel, SpayLayoutOrderBnplBinding>(),
    FragmentContract {

    companion object {
        internal const val placeholderIndex = 0
    }

    /**
     * Builds the binding by hand: it inflates the layout with no parent and looks up each required
     * child by ID. Any missing ID throws a NullPointerException that carries the resource name.
     * Lookups whose result is not kept still make inflation fail when that view is absent.
     */
    override fun createViewBinding(): SpayLayoutOrderBnplBinding {
        val rootView = layoutInflater.inflate(R.layout.spay_layout_order_bnpl, null, false)
        val agreementConditionsView =
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.spay_slob_actv_agreement_conditions)
                ?: run {
                    val missingId = rootView.resources.getResourceName(R.id.spay_slob_actv_agreement_conditions)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
        val applyPaymentInInstallmentsView =
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.spay_slob_actv_apply_payment_in_installments)
                ?: run {
                    val missingId = rootView.resources.getResourceName(R.id.spay_slob_actv_apply_payment_in_installments)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.spay_slob_actv_cancel_payment_in_installments)
            ?: run {
                val missingId = rootView.resources.getResourceName(R.id.spay_slob_actv_cancel_payment_in_installments)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val headerView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.spay_slob_actv_header)
            ?: run {
                val missingId = rootView.resources.getResourceName(R.id.spay_slob_actv_header)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val paymentCountView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.spay_slob_actv_payment_count)
            ?: run {
                val missingId = rootView.resources.getResourceName(R.id.spay_slob_actv_payment_count)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val totalView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.spay_slob_actv_total)
            ?: run {
                val missingId = rootView.resources.getResourceName(R.id.spay_slob_actv_total)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val agreementConditionsCheckBoxView =
            ViewBindings.findChildViewById<AppCompatCheckBox>(rootView, R.id.spay_slob_chck_agreement_conditions)
                ?: run {
                    val missingId = rootView.resources.getResourceName(R.id.spay_slob_chck_agreement_conditions)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
        ViewBindings.findChildViewById<CardView>(rootView, R.id.spay_slob_cv_agreement_conditions)
            ?: run {
                val missingId = rootView.resources.getResourceName(R.id.spay_slob_cv_agreement_conditions)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val confirmForPayInInstallmentsCardView =
            ViewBindings.findChildViewById<CardView>(rootView, R.id.spay_slob_cv_apply_payment_in_installments)
                ?: run {
                    val missingId = rootView.resources.getResourceName(R.id.spay_slob_cv_apply_payment_in_installments)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
        ViewBindings.findChildViewById<CardView>(rootView, R.id.spay_slob_cv_bnpl_graph)
            ?: run {
                val missingId = rootView.resources.getResourceName(R.id.spay_slob_cv_bnpl_graph)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val cancelForPayInInstallmentsCardView =
            ViewBindings.findChildViewById<CardView>(rootView, R.id.spay_slob_cv_decline_payment_in_installments)
                ?: run {
                    val missingId = rootView.resources.getResourceName(R.id.spay_slob_cv_decline_payment_in_installments)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
        ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.spay_slob_fl_total)
            ?: run {
                val missingId = rootView.resources.getResourceName(R.id.spay_slob_fl_total)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.spay_slob_root)
            ?: run {
                val missingId = rootView.resources.getResourceName(R.id.spay_slob_root)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val graphsListView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.spay_slob_rv_bnpl_payment_count)
            ?: run {
                val missingId = rootView.resources.getResourceName(R.id.spay_slob_rv_bnpl_payment_count)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        // The cast throws ClassCastException unless the layout's root element is a
        // NestedScrollView.
        return SpayLayoutOrderBnplBinding(
            root = rootView as NestedScrollView,
            agreementConditions = agreementConditionsView,
            applyPaymentInInstallments = applyPaymentInInstallmentsView,
            header = headerView,
            paymentCount = paymentCountView,
            total = totalView,
            agreementConditionsCheckBox = agreementConditionsCheckBoxView,
            confirmForPayInInstallmentsCard = confirmForPayInInstallmentsCardView,
            cancelForPayInInstallmentsCard = cancelForPayInInstallmentsCardView,
            paymentCountList = graphsListView
        )
    }

    override fun getViewModelClass(): Class<BnplOrderViewModel> =
        BnplOrderViewModel::class.java

    /**
     * Sends SdkEvent.Empty each time the fragment becomes visible, so it can be sent more than
     * once in the fragment's life; onStop pairs with it by sending Done.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onEvent(SdkEvent.Empty.INSTANCE)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onEvent(SdkEvent.Done.INSTANCE)
    }

    /**
     * If no SDK component is stored, the factory is left as it was; a stored component of another
     * type makes the cast throw ClassCastException.
     */
    override fun setupDependencies() {
        SdkHolder.Storage.instance?.let { component ->
            viewModelFactory = (component as SdkComponentImpl).viewModelFactoryProvider.get()
        }
    }

    override fun observeViewModel() {
        // Each flow is filtered for non-null values, so a null emission leaves the previous text
        // or list on screen. repeatOnLifecycle cancels collection on stop and starts it again on
        // the next start.
        val paymentPlanFlow = viewModel.paymentPlan.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                paymentPlanFlow.collect { body ->
                    viewBinding.header.text = body.buttonBnpl?.header ?: ""
                    viewBinding.paymentCount.text = body.graphBnpl?.content ?: ""
                }
            }
        }
        val totalFlow = viewModel.total.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                totalFlow.collect {
                    // Fills the currency pattern with the formatted amount and the currency, using
                    // an empty string when the currency is null.
                    viewBinding.total.text =
                        viewBinding.total.context.getString(
                            R.string.spay_currency_pattern,
                            it.amount.formatAmount(),
                            it.currency ?: ""
                        )
                }
            }
        }
        val paymentCountsFlow = viewModel.paymentCounts.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                paymentCountsFlow.collect { paymentCounts ->
                    viewBinding.paymentCountList.apply {
                        // Every emission replaces both the adapter and the layout manager, so the
                        // list is rebuilt in full rather than updated item by item.
                        adapter = PaymentCountAdapter(
                            paymentCounts = paymentCounts
                        )
                        layoutManager =
                            LinearLayoutManager(this@apply.context)
                    }
                }
            }
        }
        val agreementFlow = viewModel.agreementText.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                agreementFlow.collect { agreement ->
                    val spannableString = SpannableStringBuilder(
                        agreement.resultString
                    )
                    // Link i is attached to the range substringIndexes[i], so substringIndexes
                    // needs at least as many entries as links, or the lookup throws
                    // IndexOutOfBoundsException. setSpan also throws when a range runs past the
                    // text or ends before it starts. For example, "Accept terms and rules" with
                    // ranges (7,12) and (17,22) makes "terms" and "rules" clickable.
                    for (index in agreement.links.indices) {
                        val span = ClickableLinkSpan(
                            this@BnplOrderFragment,
                            index,
                            agreement.links[index]
                        )
                        // With SPAN_INCLUSIVE_INCLUSIVE, text inserted at either edge of a range
                        // becomes part of that link.
                        spannableString.setSpan(
                            span,
                            agreement.substringIndexes[index].start,
                            agreement.substringIndexes[index].end,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    // Without LinkMovementMethod the TextView does not pass touches to the
                    // ClickableLinkSpan objects, so the links would show but not respond to taps.
                    viewBinding.agreementConditions.movementMethod = LinkMovementMethod.getInstance()
                    // BufferType.SPANNABLE keeps the spans attached to the text held by the view.
                    viewBinding.agreementConditions.setText(
                        spannableString,
                        TextView.BufferType.SPANNABLE
                    )
                }
            }
        }
    }

    /**
     * Wires the checkbox and the two cards once the view exists, because both methods read
     * viewBinding.
     */
    override fun onViewReady() {
        bindAgreementListener()
        bindButtonListeners()
    }

    fun bindAgreementListener() {
        // The listener runs only when the checked state changes, so until the first toggle the
        // confirm card keeps whatever enabled state and colours the layout gives it.
        viewBinding.agreementConditionsCheckBox.setOnCheckedChangeListener { button, isChecked ->
            onAgreementChanged(button, isChecked)
        }
    }

    fun bindButtonListeners() {
        // A disabled card does not respond to touch clicks, so onApplyClicked can only run after
        // the agreement is ticked; the decline card is never disabled here.
        viewBinding.confirmForPayInInstallmentsCard.setOnClickListener { v -> onApplyClicked(v) }
        viewBinding.cancelForPayInInstallmentsCard.setOnClickListener { v -> onDeclineClicked(v) }
    }

    /**
     * Confirming the installment plan is reported to the view model as SdkEvent.Idle.
     */
    private fun onApplyClicked(v: View) {
        viewModel.onEvent(SdkEvent.Idle.INSTANCE)
    }

    /**
     * Declining the installment plan is reported to the view model as SdkEvent.Loading.
     */
    private fun onDeclineClicked(v: View) {
        viewModel.onEvent(SdkEvent.Loading.INSTANCE)
    }

    private fun onAgreementChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // SdkEvent.Ready is sent on every toggle, both ticking and unticking, before the card
        // state changes.
        viewModel.onEvent(SdkEvent.Ready.INSTANCE)
        // The enabled flag and the two colour branches below must agree: checked means enabled, a
        // green card and white text, while unchecked means disabled, the selection background and
        // the disabled text colour.
        viewBinding.confirmForPayInInstallmentsCard.isEnabled = isChecked
        if (isChecked) {
            viewBinding.confirmForPayInInstallmentsCard.setCardBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.spay_main_bank_green_color, null)
            )
            viewBinding.applyPaymentInInstallments.setTextColor(
                ResourcesCompat.getColor(resources, R.color.spay_text_color_white, null)
            )
        } else {
            viewBinding.confirmForPayInInstallmentsCard.setCardBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.spay_card_selection_background, null)
            )
            viewBinding.applyPaymentInInstallments.setTextColor(
                ResourcesCompat.getColor(resources, R.color.spay_bnpl_disabled_button_text_color, null)
            )
        }
    }

}
