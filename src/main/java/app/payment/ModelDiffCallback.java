package app.payment;

import androidx.recyclerview.widget.DiffUtil;

/**
 * An abstract DiffUtil item callback; subclasses supply the item and content comparisons.
 */
public abstract class ModelDiffCallback<Model> extends DiffUtil.ItemCallback<Model> {
}
