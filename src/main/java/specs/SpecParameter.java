package specs;

/** A parameter of a spec (TypeSpec.getParameterSet). */
public interface SpecParameter {
}
