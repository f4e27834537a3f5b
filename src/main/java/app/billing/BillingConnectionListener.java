/*
 * Receives billing client connection state changes and keeps the objects it was built with: the
 * billing configuration, the worker and UI executors, the client itself, the q_2 object (the
 * connector, in BillingConnector) and the callback holder. Its constructor only assigns fields.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;

import java.util.concurrent.Executor;

class BillingConnectionListener implements BillingClientStateListener {
	private final p_2 billingConfig;
	private final Executor workerExecutor;
	private final Executor uiExecutor;
	private final BillingClient billingClient;
	private final q_2 billingInfoProvider;
	private final BillingCallbackHolder callbackHolder;

	BillingConnectionListener(
					p_2 billingConfig,
					Executor workerExecutor,
					Executor uiExecutor,
					BillingClient billingClient,
					q_2 billingInfoProvider,
					BillingCallbackHolder callbackHolder) {
		this.billingConfig = billingConfig;
		this.workerExecutor = workerExecutor;
		this.uiExecutor = uiExecutor;
		this.billingClient = billingClient;
		this.billingInfoProvider = billingInfoProvider;
		this.callbackHolder = callbackHolder;
	}
}
