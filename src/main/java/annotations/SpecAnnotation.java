package annotations;

/** An annotation of a spec (TypeSpec.getAnnotations). */
public interface SpecAnnotation {
}
