/*
 * Maps an integer category to the set of package names in it.
 */
package app.fingerprint;

import java.util.Set;

public interface PackageCategories {
    Set<String> getPackagesForCategory(int category);
}
