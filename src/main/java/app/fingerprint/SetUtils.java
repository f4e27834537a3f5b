/*
 * asSet copies its varargs into a new HashSet; duplicates collapse and order is not kept.
 */
package app.fingerprint;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class SetUtils {

    @SafeVarargs
    public static <T> Set<T> asSet(T... items) {
        Set<T> result = new HashSet<>(items.length);
        result.addAll(Arrays.asList(items));
        return result;
    }
}
