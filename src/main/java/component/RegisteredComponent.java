package component;

/** A component that the fingerprint's listener registry announces once it is created. */
public interface RegisteredComponent {
}
