/*
 * Wraps an image-load listener in a one-argument Kotlin lambda that configures a Coil
 * ImageRequest.Builder, so the listener can be attached through a builder-block call.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import spay.sdk.view.LoadImageListener;

public final class LoadImageAction extends Lambda implements Function1 {
	public final coil.request.ImageRequest.Listener target;

	public LoadImageAction(LoadImageListener target) {
		super(1);
		this.target = target;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		coil.request.ImageRequest.Builder loadImage = (coil.request.ImageRequest.Builder)obj;
		Intrinsics.checkNotNullParameter(loadImage, "$this$loadImage");
		// This block sets only the listener and changes nothing else on the builder.
		loadImage.listener(this.target);
		return Unit.INSTANCE;
	}
}
