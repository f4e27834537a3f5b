/*
 * Creates the SDK component in its constructor and registers itself as that component's listener,
 * turning any reported initialization failure into an unchecked exception instead of recovering
 * from it.
 */
package app.payment;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class BmsSdkInitializer implements pq.f_2 {
	public final pq.c_2 sdk;

	public BmsSdkInitializer(Context context, AppContextProvider appContextProvider, pq.e_2 initializerDependencies) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(appContextProvider, "settings");
		Intrinsics.checkNotNullParameter(initializerDependencies, "dependencies");
		// The listener is handed to the builder before sdk is assigned; sdk is set only after the
		// whole chain returns.
		pq.c_2 componentProvider = new pq.d_2(context, appContextProvider, initializerDependencies).b(this).a();
		Intrinsics.checkNotNullExpressionValue(componentProvider, "BmsSdkBuilder(context, s…itListener(this).create()");
		this.sdk = componentProvider;
	}

	@Override
	public final void onInitializationFailed(String str) {
		Intrinsics.checkNotNullParameter(str, "reason");
		// The reason is appended to the message, so a reason of "timeout" gives a message ending
		// in ": timeout".
		throw new RuntimeException("Error at BMS SDK initialization: ".concat(str));
	}

	@Override
	public final void a() {
	}
}
