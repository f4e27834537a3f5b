/*
 * Reads per-category package lists through a PackageSource and caches them as sets. The four
 * categories 0 to 3 each map to a source name. On a cache miss, the named source is read, split on
 * SEPARATOR and stored. An unknown category throws FingerprintGeneralException before anything is
 * read. A null read caches an empty set, so a failed category is not read again.
 */
package app.fingerprint;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import zone.bi.mobile.fingerprint.api.FingerprintGeneralException;

public final class PackageCategoryLoader implements PackageCategories {
    private static final String SEPARATOR = AesStringCodec.decode(new byte[]{});
    private static final Map<Integer, String> CATEGORY_NAMES;
    private final Map<Integer, Set<String>> cache = new HashMap<Integer, Set<String>>(4);
    private final Context context;
    private final PackageSource source;

    static {
        final Map<Integer, String> map = new HashMap<Integer, String>(4);
        map.put(0, AesStringCodec.decode(new byte[]{}));
        map.put(1, AesStringCodec.decode(new byte[]{}));
        map.put(2, AesStringCodec.decode(new byte[]{}));
        map.put(3, AesStringCodec.decode(new byte[]{}));
        // The name table is read-only after class initialization.
        CATEGORY_NAMES = Collections.unmodifiableMap(map);
    }

    public PackageCategoryLoader(Context context, PackageSource source) {
        this.context = context;
        this.source = source;
    }

    private static String getCategoryName(int category) {
        final String name = CATEGORY_NAMES.get(category);
        if (name == null) {
            // The exception message ends with the rejected category number.
            throw new FingerprintGeneralException(AesStringCodec.decode(new byte[]{}) + category);
        }

        return name;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<String> getPackagesForCategory(int category) {
        Set<String> result = cache.get(category);
        if (result == null) { // Miss
            final String s = this.source.read(context, getCategoryName(category));
            if (s != null) {
                // String.split takes SEPARATOR as a regular expression and drops trailing empty
                // strings; duplicate names collapse in the set.
                result = new HashSet<String>(Arrays.asList(s.split(SEPARATOR)));
            } else { // failure
                // The shared empty set is immutable, so callers cannot add to it.
                result = Collections.emptySet();
            }

            // Both successful and failed reads are cached for the life of this loader.
            cache.put(category, result);
        }

        return result;
    }
}
