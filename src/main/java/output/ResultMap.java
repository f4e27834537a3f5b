package output;

import java.util.LinkedHashMap;

/** The fingerprint's result: named values in the order they were put. */
public class ResultMap extends LinkedHashMap<String, String> {
}
