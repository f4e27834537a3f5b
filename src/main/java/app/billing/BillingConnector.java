/*
 * Starts a Google Play billing connection using the executors and providers it holds. A
 * configuration must be set through a(p_2) before b() is called. b() then builds a BillingClient
 * on the UI executor and starts its connection with a BillingConnectionListener. That listener
 * gets the configuration, both executors, the client, this connector and a new
 * BillingCallbackHolder. The other single-letter methods return the stored executors and
 * providers.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;
import com.yandex.metrica.impl.ob.r_2;
import com.yandex.metrica.impl.ob.s_2;
import com.yandex.metrica.impl.ob.t_2;
import com.yandex.metrica.impl.ob.v_2;

import java.util.concurrent.Executor;

import app.billing2.SafeRunnable;

public class BillingConnector implements r_2, q_2 {
    private final Context context;
    private final Executor workerExecutor;
    private final Executor uiExecutor;
    private final s_2 storageProvider;
    private final v_2 infoProvider;
    private final t_2 historyProvider;
    /**
     * Stays null until a(p_2) runs; b() does nothing while it is null.
     */
    private p_2 billingConfig;

    public BillingConnector(Context context,
                            Executor workerExecutor,
                            Executor uiExecutor,
                            s_2 storageProvider,
                            v_2 infoProvider,
                            t_2 historyProvider) {
        this.context = context;
        this.workerExecutor = workerExecutor;
        this.uiExecutor = uiExecutor;
        this.storageProvider = storageProvider;
        this.infoProvider = infoProvider;
        this.historyProvider = historyProvider;
    }

    @Override
    public Executor a() {
        return this.workerExecutor;
    }

    @Override
    public Executor c() {
        return this.uiExecutor;
    }

  @Override
	public s_2 e() {
		return this.storageProvider;
	}

    @Override
    public v_2 f() {
        return this.infoProvider;
    }

	@Override
	public synchronized void a(p_2 billingConfig) {
		this.billingConfig = billingConfig;
	}

	@Override
    public void b() {
        // Copying the field to a local fixes the configuration for this run, even if a(p_2)
        // replaces it before the runnable executes.
        final p_2 billingConfig = this.billingConfig;
        if (billingConfig != null) {
            this.uiExecutor.execute(new SafeRunnable() {
                @Override
                public void execute() {
                    // Pending purchases are enabled on the builder, and purchase updates go to a
                    // new BillingPurchasesListener.
                    BillingClient billingClient = BillingClient.newBuilder(context)
                            .setListener(new BillingPurchasesListener())
                            .enablePendingPurchases()
                            .build();
                    billingClient.startConnection(new BillingConnectionListener(billingConfig,
                            workerExecutor, uiExecutor, billingClient,
                            BillingConnector.this, new BillingCallbackHolder(billingClient)));
                }
            });
        }
    }

    @Override
    public t_2 d() {
        return this.historyProvider;
    }
}
