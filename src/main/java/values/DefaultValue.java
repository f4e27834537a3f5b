package values;

/** A spec's default value. */
public interface DefaultValue<T> {
    T getValue();
}
