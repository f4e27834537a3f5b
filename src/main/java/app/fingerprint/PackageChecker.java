package app.fingerprint;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Set;

public final class PackageChecker {

    private final PackageManager packageManager;

    public PackageChecker(Context context) {
        packageManager = context.getPackageManager();
    }

    /**
     * Return {@code true} if a device has at least one app installed having a package name
     * from the given set.
     *
     * @param packageNames the names of the packages
     * @return {@code true} if the test is positive
     */
    public boolean hasAnyInstalled(Set<String> packageNames) {
        final List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);

        for (PackageInfo packageInfo : packages) {
            final String packageName = packageInfo.packageName;
            if (packageNames.contains(packageName)) {
                return true;
            }
        }
        return false;
    }
}
