package app.fingerprint;

import java.io.Serializable;

import api.Parameter;

/** Where fingerprint values are kept between collections. */
public interface Storage {
    /** The value written less than ttl milliseconds ago, or null. */
    Serializable read(Parameter source, long ttl);

    void write(Parameter source, Serializable value);
}
