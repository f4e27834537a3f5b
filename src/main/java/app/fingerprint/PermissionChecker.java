/*
 * Checks whether the current process, identified by its own pid and uid, holds a permission.
 */
package app.fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionChecker {

    public static boolean hasPermission(Context context, String permission) {
        final int result = context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        // Any result other than PERMISSION_GRANTED counts as false.
        return PackageManager.PERMISSION_GRANTED == result;
    }
}
