// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here): no wallet
// is ready and no payment completes unless a test sets Wallet.standInReady / Wallet.standInToken.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {}

    /** Hands the task's outcome back to the activity as an activity result, as the library does. */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(t -> {
            Intent data = new Intent();
            int resultCode;
            // This stub never shows a resolution screen, where the library first lets the user
            // resolve a fixable failure.
            if (t.isSuccessful() && t.getResult() instanceof PaymentData) {
                ((PaymentData) t.getResult()).putIntoIntent(data);
                resultCode = Activity.RESULT_OK;
            } else if (t.getException() instanceof ApiException
                    && ((ApiException) t.getException()).getStatusCode() == Status.RESULT_CANCELED.getStatusCode()) {
                resultCode = Activity.RESULT_CANCELED;
            } else {
                data.putExtra(EXTRA_STATUS, "error");
                resultCode = RESULT_ERROR;
            }
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_STATUS)) return null;
        // Any stored status reads back as an internal error in this stub, where the library
        // returns the failed task's own status.
        return Status.RESULT_INTERNAL_ERROR;
    }
}
