/*
 * Supplies a set of name strings.
 */
package app.fingerprint;

import java.util.Set;

public interface NameSource {
    Set<String> getNames();
}
