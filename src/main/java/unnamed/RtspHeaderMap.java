package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A message's header values by name, in insertion order. */
public final class RtspHeaderMap {
    public final Map<String, RtspHeaderList> entries = new LinkedHashMap<>();

    /** The values under that name, empty when none. */
    public RtspHeaderList get(String name) {
        RtspHeaderList values = entries.get(name);
        return values == null ? new RtspHeaderList() : values;
    }
}
