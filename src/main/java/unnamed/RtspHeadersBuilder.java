package unnamed;

import java.util.List;

/** Builds a message's headers. */
public final class RtspHeadersBuilder {
    public final RtspHeaderMap map = new RtspHeaderMap();

    public RtspHeadersBuilder() {
    }

    /** Starts with CSeq, User-Agent and, when the id isn't null, Session. */
    public RtspHeadersBuilder(String userAgent, String sessionId, int cseq) {
        add("CSeq", String.valueOf(cseq));
        add("User-Agent", userAgent);
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    /** Adds each "Name: value" line. */
    public void addAll(List<String> lines) {
        for (String line : lines) {
            int colon = line.indexOf(':');
            add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
    }

    public void add(String name, String value) {
        map.entries.computeIfAbsent(RtspHeaders.normalizeName(name), key -> new RtspHeaderList()).add(value);
    }
}
