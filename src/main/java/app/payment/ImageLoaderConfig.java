package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ImageLoaderConfig {

    public final Context context;
    public final q1.f_2 imageLoader;

    public ImageLoaderConfig(Context context, q1.f_2 imageLoader) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        this.context = context;
        this.imageLoader = imageLoader;
    }
}
