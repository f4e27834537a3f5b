package typespec;

import java.util.Set;

import annotations.SpecAnnotation;
import nested.NestedSpec;
import specs.CacheDuration;
import specs.SpecParameter;
import values.DefaultValue;

/**
 * A spec of values of type T: whether it holds, its default value, how long its values are cached,
 * whether it is unlimited, its parameters, nested specs and annotations.
 */
public abstract class TypeSpec<T> {
    public abstract boolean isValid();

    public abstract DefaultValue<T> getDefaultValue();

    public abstract CacheDuration getCacheDuration();

    public abstract boolean isUnlimited();

    public abstract Set<SpecParameter> getParameterSet();

    public abstract NestedSpec<?>[] getNestedTypes();

    public abstract SpecAnnotation[] getAnnotations();
}
