/*
 * Lookup failure carrying a message, with fixed "-1" and -1 codes.
 */
package device.identifiers;

class LookupException extends IdentifierException {
    LookupException(final String message) {
        super(message, "-1", -1);
    }
}
