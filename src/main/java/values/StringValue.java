/*
 * Holds a fixed string, possibly null, and returns it unchanged as the default value.
 */
package values;

/** A text default value. */
public final class StringValue implements DefaultValue<String> {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
