package unnamed;

/** A message's headers. */
public final class RtspHeaders {
    private static final String[] NAMES = {"Accept", "Authorization", "CSeq", "Location", "Public", "Range",
            "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"};
    public final RtspHeaderMap map;

    public RtspHeaders(RtspHeadersBuilder builder) {
        this.map = builder.map;
    }

    /** The first value under the normalized name, null when none. */
    public String get(String name) {
        RtspHeaderList values = map.get(normalizeName(name));
        return values.isEmpty() ? null : values.get(0);
    }

    /** The usual spelling of a header name this client reads or writes; other names as given. */
    public static String normalizeName(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
