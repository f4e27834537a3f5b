/*
 * Shows a card picker screen: a list of cards with the client's data above it, built from a
 * manually checked view binding. Starting the screen sends a load event to the view model and
 * stopping it sends a stop event. While the screen is at least started, two view-model flows are
 * collected: non-null client data goes to the user data view, and non-empty card states replace
 * the adapter's list and then scroll to the given position. Tapping a card sends its position back
 * to the view model as a selection event.
 */
package app.payment

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.payment.CardSelectionViewModel.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkHolder
import spay.sdk.view.SpayUserDataCompositeView

class CardSelectionFragment : BaseViewModelFragment<CardSelectionViewModel, CardSelectionBinding>(), SdkScreen {

    /**
     * Assigned in onViewReady and read inside the cards collector, so a card state collected
     * before onViewReady runs would throw UninitializedPropertyAccessException.
     */
    lateinit var cardsAdapter: CardSelectionAdapter

    override fun createViewBinding(): CardSelectionBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_card_selection, null, false)
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val rootLayout = view as ConstraintLayout

        // The id of the view currently being looked up, reported if it is missing
        var viewId = R.id.spay_slcs_rv_cards_list
        val cardsList = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
        if (cardsList != null) {
            viewId = R.id.spay_slcs_sudcv_user_data
            val userDataView = ViewBindings.findChildViewById<SpayUserDataCompositeView>(view, viewId)
            if (userDataView != null) {
                viewId = R.id.spay_slcs_tv_choose_card
                // The text view is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) != null) {
                    return CardSelectionBinding(rootLayout, cardsList, userDataView)
                }
            }
        }

        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<CardSelectionViewModel> = CardSelectionViewModel::class.java

    override fun onStart() {
        super.onStart()

        viewModel.onEvent(CardSelectionEvent.LoadCardsEvent)
    }

    override fun onStop() {
        super.onStop()

        viewModel.onEvent(CardSelectionEvent.ScreenStopEvent)
    }

    override fun setupDependencies() {
        SdkHolder.instance?.let {
            // When SdkHolder.instance is null, nothing is injected and viewModelFactory is left as
            // it was.
            val component = it as AppComponent
            viewModelFactory = component.viewModelFactoryProvider.get()
            component.injectionListener.onInjected()
        }
    }

    override fun observeViewModel() {
        val clientDataFlow = viewModel.clientDataFlow.filterNotNull()
        lifecycleScope.launch {
            // Collection is cancelled when the screen drops below STARTED and begins again from a
            // new collect each time it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                clientDataFlow.collect { clientData ->
                    viewBinding.userDataView.setClientData(clientData)
                }
            }
        }

        val cardsFlow = viewModel.cardsFlow.let(::FilteredFlow)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cardsFlow.collect { result ->
                    cardsAdapter.submitList(result.cards.toList()) {
                        // Runs after the diff is committed, so the position refers to the new
                        // list.
                        viewBinding.cardsList.scrollToPosition(result.position)
                    }
                }
            }
        }
    }

    override fun onViewReady() {
        cardsAdapter = CardSelectionAdapter(OrderItemDiffCallback()) { position ->
            viewModel.onEvent(CardSelectionEvent.CardSelectedEvent(position))
        }

        viewBinding.cardsList.apply {
            adapter = cardsAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Filters cards flow state to prevent cards list from updating when list is empty.
     */
    private class FilteredFlow(
        private val source: Flow<State>
    ) : Flow<State> {
        override suspend fun collect(collector: FlowCollector<State>) {
            source.collect(FilteredCollector(collector))
        }

        private class FilteredCollector(
            private val downstream: FlowCollector<State>
        ) : FlowCollector<State> {
            override suspend fun emit(value: State) {
                // Empty states are dropped, so the adapter keeps its last non-empty list; for
                // example, a three-card list followed by an empty state stays on screen with three
                // cards.
                if (value.cards.isNotEmpty()) {
                    downstream.emit(value)
                }
            }
        }
    }
}
