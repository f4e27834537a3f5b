/*
 * List item holder that renders one BankCard into the ViewBinding2 views and reports taps through
 * cardPositionListener. bind sets the background color, status icon, trimmed name, a formatted
 * number line and up to three logo images. It then installs a click listener that captures the
 * item being bound. When the card has pluralsResId, the number line also embeds a pluralized card
 * count.
 */
package app.payment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.functions.Function1;
import spay.sdk.view.CardLogoCompositeView;
import spay.sdk.view.CardLogoLoader;
import kotlin.Unit;

/**
 * Холдер для ui карт
 **/
public final class CardViewHolder extends BaseViewHolder2<BankCard> {

    public final ViewBinding2 viewBinding;

    /**
     * Invoked with the BankCard itself on each click of its container, rather than with an adapter
     * position.
     */
    public final Function1<BankCard, Unit> cardPositionListener;

    public CardViewHolder(ViewBinding2 viewBinding, Function1<? super BankCard, Unit> cardPositionListener) {
        super(viewBinding);
        this.viewBinding = viewBinding;
        // The cast drops the wildcard so the field can be invoked with a BankCard; the listener
        // only receives values.
        this.cardPositionListener = (Function1<BankCard, Unit>) cardPositionListener;
    }

    /**
     * Target of the click lambda set in bind. Because each bind replaces the listener, a recycled
     * holder reports the item from its latest bind.
     */
    public static void onCardClicked(CardViewHolder holder, BankCard item, View view) {
        holder.cardPositionListener.invoke(item);
    }

    @Override
    public void bind(BankCard item) {
        final ViewBinding2 binding = this.viewBinding;
        final CardView cardView = binding.cardView;
        final Resources resources = itemViewBinding.getRoot().getResources();
        cardView.setCardBackgroundColor(ResourcesCompat.getColor(resources, item.backgroundColor, null ));
        binding.imageStatus.setImageResource(item.statusImageRes);
        binding.textName.setText(StringUtils.trim(item.name).toString());
        final TextView textView = binding.textNumber;
        final Number pluralsResId = item.pluralsResId;
        String text;
        // A null cardsCount unboxes to 0. The count both selects the plural form and fills it. The
        // resulting phrase then becomes the second format argument of numberResId, after
        // item.number. For example, a count of 3 picks the plural text for 3 and inserts it after
        // the number.
        if (pluralsResId != null ) {
            final Resources pluralResources = itemViewBinding.getRoot().getResources();
            String quantityString = pluralResources.getQuantityString(pluralsResId.intValue(), MoneyFormatterKt.unboxOrZero(item.cardsCount), Integer.valueOf(MoneyFormatterKt.unboxOrZero(item.cardsCount)));
            final Context context = itemViewBinding.getRoot().getContext();
            text = context.getString(item.numberResId, item.number, quantityString);
        } else {
            final Context context = itemViewBinding.getRoot().getContext();
            // Without a plural resource, numberResId is formatted with the number alone, so that
            // string must expect exactly one argument.
            text = context.getString(item.numberResId, item.number);
        }
        textView.setText(text);
        CardLogoCompositeView imageLogo = binding.imageLogo;
        // Feeds the logo into the composite view's three image slots in a single call.
        CardLogoLoader.Companion.load(imageLogo, item.cardLogo, imageLogo.firstImage, imageLogo.secondImage, imageLogo.thirdImage);
        final View cardContainer = binding.cardContainer;
        // Clickable, focusable and the listener are set again on every bind, so the container
        // responds regardless of its layout attributes.
        cardContainer.setClickable(true);
        cardContainer.setFocusable(true);
        cardContainer.setOnClickListener(view -> onCardClicked(this, item, view));
    }
}
