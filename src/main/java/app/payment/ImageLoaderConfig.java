package app.payment;

import android.content.Context;

public final class ImageLoaderConfig {

    public final Context context;
    public final q1.f_2 imageLoader;

    public ImageLoaderConfig(Context context, q1.f_2 imageLoader) {
        fj.k_2.f(context, "context");
        fj.k_2.f(imageLoader, "imageLoader");
        this.context = context;
        this.imageLoader = imageLoader;
    }
}
