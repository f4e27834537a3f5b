package reflecttype;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type so that it is available at runtime.
 *
 * @param <T> T may be any type, including parameterized types and arrays (e.g. {@code
 *     Map<Integer, BigInteger[]>}).
 */
public class TypeCapture<T> {
  final Type type;
  final Class<? super T> rawType;
  final int hash;

    /**
     * Constructs a new type literal. Derives represented class from type
     * parameter.
     *
     * <p>Clients create an empty anonymous subclass. Doing so embeds the type
     * parameter in the anonymous class's type hierarchy so we can reconstitute it
     * at runtime despite erasure.
     */
    protected TypeCapture() {
        // Only works when called through an anonymous subclass such as new
        // TypeCapture<List<String>>() {}, since the type argument is read from that subclass's
        // generic superclass.
        type = captureSuperclassType(getClass());
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        // Cached once because type never changes after construction.
        hash = type.hashCode();
    }

    /**
     * Creates a type literal for the given class.
     */
    @SuppressWarnings("unchecked")
    public static <T> TypeCapture<T> fromClass(Class<T> clz) {
        return (TypeCapture<T>) new TypeCapture((Type) clz);
    }

    /**
     * Creates a type literal for the given type.
     */
    @SuppressWarnings("unchecked")
    public static TypeCapture<?> fromType(Type t) {
        return new TypeCapture(t);
    }

    /**
     * Unsafe. Gets the type from superclass's type arguments. Assumes that type
     * token was declared with type variables.
     */
    static Type captureSuperclassType(Class<?> clz) {

        // A raw subclass reports a plain Class here, which is rejected below; otherwise the first
        // type argument is taken and canonicalized.
        final Type superClass = clz.getGenericSuperclass();

        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        return $Gson$Types
            .canonicalize(((ParameterizedType) superClass)
                .getActualTypeArguments()[0]);
    }

    /**
     * Returns the raw (non-generic) type for this type.
     */
    public final Class<? super T> getRawType() {
        return rawType;
    }

    /**
     * Gets underlying {@code Type} instance.
     */
    public final Type getType() {
        return type;
    }

  @Override
  public final boolean equals(Object o) {
    // Compares the captured types structurally, so two instances built by different routes for the
    // same type are equal.
    return o instanceof TypeCapture
        && $Gson$Types.equals(type, ((TypeCapture<?>) o).type);
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }

    /**
     * Assigns {@code type} to this object.
     */
    TypeCapture(Type type) {
        // A null type is rejected by the precondition check before any field is set.
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        hash = this.type.hashCode();
    }

}
