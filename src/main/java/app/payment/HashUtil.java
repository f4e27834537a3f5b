package app.payment;

public final class HashUtil {

    /**
     * Returns a deterministic hash code derived from a base string, a seed and a multiplier.
     *
     * @param seed The initial seed value for computation.
     * @param factor A multiplier used to modify the final result.
     */
    public static int computeHash(String base, int seed, int factor) {
        // Int arithmetic wraps on overflow. For "a", 3 and 2, the result is (97 + 3) * 2 = 200.
        return (base.hashCode() + seed) * factor;
    }
}
