/*
 * Describes a string-typed spec whose only varying part is its parameter list. It always reports
 * itself valid and not unlimited, cached for two days, with an empty-string default.
 * getParameterSet copies the list into a new HashSet on each call, so duplicates collapse and
 * callers can change the set without touching the stored list. Nested types and annotations both
 * come back as null rather than empty arrays.
 */
package app.payment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import specs.CacheDuration;
import specs.SpecParameter;
import nested.NestedSpec;
import annotations.SpecAnnotation;
import values.DefaultValue;
import values.StringValue;
import typespec.TypeSpec;

public final class ParameterizedTypeSpec extends TypeSpec<String> {

  public final List<SpecParameter> parameters;

  public ParameterizedTypeSpec(List<? extends SpecParameter> parameters) {
    super();
    Intrinsics.checkNotNullParameter(parameters, "parameters");
    this.parameters = (List<SpecParameter>) parameters;
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public DefaultValue<String> getDefaultValue() {
    return new StringValue("");
  }

  @Override
  public CacheDuration getCacheDuration() {
    return CacheDuration.TWO_DAYS;
  }

  @Override
  public boolean isUnlimited() {
    return false;
  }

  @Override
  public Set<SpecParameter> getParameterSet() {
    return new HashSet<>(parameters);
  }

  @Override
  public NestedSpec<?>[] getNestedTypes() {
    return null;
  }

  @Override
  public SpecAnnotation[] getAnnotations() {
    return null;
  }
}
