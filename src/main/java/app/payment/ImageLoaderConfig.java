/*
 * Pairs an Android Context with a Coil image loader. Both are required, and a null argument throws
 * at construction.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ImageLoaderConfig {

    public final Context context;
    public final coil.ImageLoader imageLoader;

    public ImageLoaderConfig(Context context, coil.ImageLoader imageLoader) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        this.context = context;
        this.imageLoader = imageLoader;
    }
}
