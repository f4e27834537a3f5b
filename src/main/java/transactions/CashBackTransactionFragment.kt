/*
 * Lists the cash back card's operations in a RecyclerView and shows the loading and error states
 * that arrive through CashBackTransactionView. Dagger sets presenterProvider in onAttach, and Moxy
 * builds the presenter from it. onViewReady wires the toolbar and the list. showTransactions hands
 * rows to a private adapter that binds the place, date and amount.
 */
package transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseFragment
import dagger.android.support.AndroidSupportInjection
import extensions.setVisible
import io.welleria.android.timetable.R
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.lorririx.cashback.domain.CashBackTransaction
import ru.lorririx.cashback.ui.info.transactions.CashBackTransactionPresenter
import util.formatDateTime

/**
 * The card's operations, newest as the backend sends them.
 */
class CashBackTransactionFragment : BaseFragment(), CashBackTransactionView {

    @Inject
    lateinit var presenterProvider: Provider<CashBackTransactionPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * The adapter belongs to the fragment rather than its view, so its items survive a view
     * rebuild, and onViewReady attaches the same adapter to the new list.
     */
    private val adapter = TransactionsAdapter()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_cashback_transactions

    override fun onViewReady() {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        setTitleRes(R.string.cashback_transactions_title)
        requireView().findViewById<RecyclerView>(R.id.transactions_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CashBackTransactionFragment.adapter
        }
    }

    override fun showTransactions(transactions: List<CashBackTransaction>) {
        // Replaces the whole list and rebinds every row. This touches only the adapter, so it
        // works even while the view is absent.
        adapter.items = transactions
        adapter.notifyDataSetChanged()
    }

    override fun showLoading(visible: Boolean) {
        // If the view or the progress bar is missing, nothing happens.
        view?.findViewById<ProgressBar>(R.id.progress)?.setVisible(visible)
    }

    override fun showError(messageRes: Int) {
        // The snackbar is anchored on the base_content layout; without a view the error is not
        // shown.
        view?.let { showSnackbar(it.findViewById<LinearLayout>(R.id.base_content), messageRes) }
    }

    private class TransactionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<CashBackTransaction> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cashback_transaction, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view: View = holder.itemView
            // Null fields show as empty text. The date goes through formatDateTime with the
            // pattern dd.MM.yyyy HH:mm, as in 05.03.2021 14:07, and a null result is also shown as
            // empty.
            view.findViewById<TextView>(R.id.transaction_place).text = item.place.orEmpty()
            view.findViewById<TextView>(R.id.transaction_date).text = formatDateTime(item.dateOperation, "dd.MM.yyyy HH:mm").orEmpty()
            view.findViewById<TextView>(R.id.transaction_amount).text = item.amount.orEmpty()
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        fun newInstance() = CashBackTransactionFragment()
    }
}
