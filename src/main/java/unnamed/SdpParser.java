package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Parses a session description. */
public final class SdpParser {
    /** One map per media section (m=), of its a= attributes. */
    public static List<Map<String, String>> parse(String body) {
        List<Map<String, String>> media = new ArrayList<>();
        Map<String, String> section = null;
        for (String line : body.split("\r?\n")) {
            if (line.startsWith("m=")) {
                section = new LinkedHashMap<>();
                media.add(section);
            } else if (line.startsWith("a=") && section != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    section.put(line.substring(2), "");
                } else {
                    section.put(line.substring(2, colon), line.substring(colon + 1));
                }
            }
        }
        return media;
    }
}
