package nested;

/** A spec of values of type T nested in another spec (TypeSpec.getNestedTypes). */
public interface NestedSpec<T> {
}
