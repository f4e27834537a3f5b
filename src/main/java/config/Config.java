package config;

/** Settings an identifier reads while it is collected. */
public class Config<T> {
    private final T value;
    private final boolean mainThreadRequired;

    public Config(T value, boolean mainThreadRequired) {
        this.value = value;
        this.mainThreadRequired = mainThreadRequired;
    }

    public T getValue() {
        return value;
    }

    /** Whether device calls of the collection must run on the main thread. */
    public boolean isMainThreadRequired() {
        return mainThreadRequired;
    }
}
