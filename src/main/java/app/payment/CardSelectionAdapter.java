/*
 * Adapts bank cards into selectable rows of a RecyclerView. onCreateViewHolder inflates the card
 * row layout, looks up each required child view, and wraps them in a CardBinding inside a
 * CardViewHolder that receives the position listener. onBindViewHolder checks for a CardStatus
 * payload and, if one is present, only recolors the card and swaps its status icon. Otherwise it
 * falls back to a full bind. The same listener instance goes both to the base adapter and to every
 * holder created here.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import spay.sdk.R;
import spay.sdk.view.CardLogoCompositeView;

public final class CardSelectionAdapter extends BaseListAdapter {

    /**
     * Kept so that each CardViewHolder built in onCreateViewHolder gets the same listener that was
     * passed to the base class.
     */
    public final Function1<BankCard, Unit> cardPositionListener;

    public CardSelectionAdapter(
            OrderItemDiffCallback cardsItemDiffUtilCallback,
            CardPositionListener cardPositionListener
    ) {
        super(cardPositionListener, cardsItemDiffUtilCallback);
        this.cardPositionListener = cardPositionListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is inspected. An empty list yields null, which is not a
        // CardStatus, so it leads to a full rebind.
        Object first = CollectionsKt.firstOrNull(payloads);
        if (first instanceof CardStatus) {
            Object candidate = null;
            // A holder of any other type leaves candidate null, and the partial update is then
            // skipped silently.
            if (holder instanceof CardViewHolder) {
                candidate = holder;
            }
            CardViewHolder cardHolder = (CardViewHolder) candidate;
            if (cardHolder != null) {
                CardStatus verdictAndColorPayload = (CardStatus) first;
                // backgroundColor is a color resource id, resolved through
                // ResourcesCompat.getColor with no theme.
                int backgroundColor = verdictAndColorPayload.backgroundColor;
                cardHolder.viewBinding.cardView.setCardBackgroundColor(
                        ResourcesCompat.getColor(cardHolder.binding.getRoot().getResources(),
                                backgroundColor, null));
                int statusImage = verdictAndColorPayload.statusImage;
                cardHolder.viewBinding.statusImage.setImageResource(statusImage);
            }
        } else {
            // With no CardStatus payload, the two-argument overload binds the whole item.
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Creates and inflates View with binding class, associated with it
     *
     * @param parent   view group, which will contain the new Card
     * @param viewType is unused here
     * @return CardViewHolder wrapping the binding of the inflated card view
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflater comes from the parent's context, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View inflate = layoutInflater.inflate(R.layout.spay_rv_item_card_selection, parent, false);
        // i always holds the id currently being looked up. If a lookup fails, the exception at the
        // end can then name that exact view.
        int i = R.id.spay_rics_card_logo_cv;
        CardLogoCompositeView cardLogoCompositeV = ViewBindings.findChildViewById(inflate, i);
        if (cardLogoCompositeV != null) {
            i = R.id.spay_rics_cl_content_container;
            ConstraintLayout bgContainerCL = ViewBindings.findChildViewById(inflate, i);
            if (bgContainerCL != null) {
                // The root of the inflated layout is the CardView itself. It is passed to
                // CardBinding twice, once as the root and once as the card view.
                CardView cardView = (CardView) inflate;
                i = R.id.spay_rics_iv_status;
                AppCompatImageView statusImageIVI = ViewBindings.findChildViewById(inflate, i);
                if (statusImageIVI != null) {
                    i = R.id.spay_rics_tv_card_name;
                    AppCompatTextView cardNameTV = ViewBindings.findChildViewById(inflate, i);
                    if (cardNameTV != null) {
                        i = R.id.spay_rics_tv_card_number;
                        AppCompatTextView itemBankCardTV = ViewBindings.findChildViewById(inflate, i);
                        if (itemBankCardTV != null) {
                            CardBinding cardBinding = new CardBinding(cardView, cardLogoCompositeV,
                                    bgContainerCL, cardView, statusImageIVI, cardNameTV, itemBankCardTV);
                            Intrinsics.checkNotNullExpressionValue(cardBinding,
                                    "inflate(LayoutInflater.f\u2026.context), parent, false)");
                            return new CardViewHolder(cardBinding, cardPositionListener);
                        }
                    }
                }
            }
        }
        // This point is reached when any findChildViewById returns null. For example, if the
        // status image is absent, i still equals spay_rics_iv_status, and the message names that
        // id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
