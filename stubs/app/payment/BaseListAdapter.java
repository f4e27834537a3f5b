// Stand-in for the SberPay SDK's app.payment.BaseListAdapter (not served): the SDK's copied internals need it to compile.
package app.payment;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The SDK's card list adapter base: a ListAdapter of BankCards whose holders bind their own card.
 */
public abstract class BaseListAdapter extends ListAdapter<BankCard, RecyclerView.ViewHolder> {
    public final Function1<BankCard, Unit> itemListener;

    @SuppressWarnings("unchecked")
    protected BaseListAdapter(Function1<BankCard, Unit> itemListener, ModelDiffCallback diffCallback) {
        super(diffCallback);
        this.itemListener = itemListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2<BankCard>) holder).bind(getItem(position));
    }
}
