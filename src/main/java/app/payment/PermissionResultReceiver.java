/*
 * Broadcast receiver that passes one permission outcome to a string callback and then unregisters
 * itself. Only the granted and denied actions are handled. Any other action, or a null one, is
 * ignored and leaves the receiver registered.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PermissionResultReceiver extends BroadcastReceiver {
    public final Function1<String, Unit> callback;

    public PermissionResultReceiver(StringCallbackAdapter parentCallback) {
        this.callback = parentCallback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (action != null) {
            // The switch uses the action's hash and then confirms with equals, so an action whose
            // hash matches but whose text differs returns silently.
            switch (action.hashCode()) {
                case -3956105:
                    if (action.equals("action_permissions_granted")) {
                        this.callback.invoke("action_permissions_granted");
                        // Unregistering after the callback means the receiver fires once per
                        // registration.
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
