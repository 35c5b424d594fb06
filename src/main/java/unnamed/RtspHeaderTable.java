package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds header tables. */
public final class RtspHeaderTable {
    /** A map of the first size key/value pairs, in order. */
    public static Map<String, String> create(int size, Object[] keysAndValues, Object unused) {
        Map<String, String> table = new LinkedHashMap<>();
        for (int index = 0; index < size; index++) {
            table.put((String) keysAndValues[2 * index], (String) keysAndValues[2 * index + 1]);
        }
        return table;
    }
}
