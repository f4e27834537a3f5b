// Stands in for the BMS SDK's builder, which the code names pq.d_2 (BmsSdkBuilder(context,
// settings, dependencies).b(initListener).a() creates the SDK; the SDK is not served). The
// stand-in's create() builds an inert SDK and tells the listener it is ready.
package pq;

import android.content.Context;

public class d_2 {
    private final Context context;
    private f_2 listener;

    public d_2(Context context, Object settings, e_2 dependencies) {
        this.context = context;
    }

    /** Sets the initialisation listener. */
    public d_2 b(f_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Creates the SDK. */
    public c_2 a() {
        c_2 sdk = new c_2(context);
        if (listener != null) listener.a();
        return sdk;
    }
}
