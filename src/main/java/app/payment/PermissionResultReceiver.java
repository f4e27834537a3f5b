package app.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PermissionResultReceiver extends BroadcastReceiver {
    public final ej.l_2<String, ti.s_2> callback;

    public PermissionResultReceiver(StringCallbackAdapter parentCallback) {
        this.callback = parentCallback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fj.k_2.f(context, "context");
        fj.k_2.f(intent, "intent");
        String action = intent.getAction();
        if (action != null) {
            switch (action.hashCode()) {
                case -3956105:
                    if (action.equals("action_permissions_granted")) {
                        this.callback.invoke("action_permissions_granted");
                        context.unregisterReceiver(this);
                        return;
                    }
                    return;
                case 456550495:
                    if (action.equals("action_permissions_denied")) {
                        this.callback.invoke("action_permissions_denied");
                        context.unregisterReceiver(this);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
