package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import spay.sdk.view.LoadImageListener;

/**
 * Single-argument callback: invoke throws on a null or wrongly typed argument, otherwise passes
 * the stored target to it.
 */
public final class LoadImageAction extends Lambda implements Function1 {
	public final a2.g_2.b_2 target;

	public LoadImageAction(LoadImageListener target) {
		super(1);
		this.target = target;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		a2.g_2.a_2 loadImage = (a2.g_2.a_2)obj;
		Intrinsics.checkNotNullParameter(loadImage, "$this$loadImage");
		loadImage.d(this.target);
		return Unit.INSTANCE;
	}
}
