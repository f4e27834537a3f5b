/*
 * Construction needs a non-null SdkConfig, and a null one throws from the Kotlin parameter check.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class DynatraceInitializer {
    public DynatraceInitializer(SdkConfig dynatraceUtil) {
        Intrinsics.checkNotNullParameter(dynatraceUtil, "dynatraceUtil");
    }
}
