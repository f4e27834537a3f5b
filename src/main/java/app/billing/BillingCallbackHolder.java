/*
 * Holds the billing client together with a main-thread Handler and an empty set of pending
 * callbacks; the one-argument constructor binds the Handler to the main looper.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import java.util.HashSet;
import java.util.Set;

class BillingCallbackHolder {
	private final BillingClient billingClient;
	private final Set<Object> pendingCallbacks;
	private final Handler mainHandler;

	BillingCallbackHolder(BillingClient billingClient) {
		this(billingClient, new Handler(Looper.getMainLooper()));
	}

	BillingCallbackHolder(BillingClient billingClient, Handler mainHandler) {
		this.billingClient = billingClient;
		this.pendingCallbacks = new HashSet<>();
		this.mainHandler = mainHandler;
	}
}
