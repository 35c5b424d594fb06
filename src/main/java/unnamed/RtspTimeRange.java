/*
 * Parses an npt Range value into start and end times in milliseconds, using -1 for an open end.
 * Malformed text raises RtspParseException.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A play range in ms; an end of -1 means none. */
public final class RtspTimeRange {
    /**
     * Starts at 0 and has no end.
     */
    public static final RtspTimeRange DEFAULT = new RtspTimeRange(0, -1);
    /**
     * The start is "now" or digits and dots. The end may be empty, which leaves the range open.
     */
    private static final Pattern NPT = Pattern.compile("npt=(now|[\\d.]+)-([\\d.]*)");
    public final long startMs;
    public final long endMs;

    public RtspTimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    /** Parses "npt=START-[END]" in seconds, where "now" is 0. */
    public static RtspTimeRange parse(String range) throws RtspParseException {
        Matcher matcher = NPT.matcher(range.trim());
        if (!matcher.matches()) {
            throw RtspParseException.create("Invalid range: " + range, null);
        }
        // "npt=now-" gives 0 and -1. "npt=1.5-10" gives 1500 and 10000.
        long startMs = matcher.group(1).equals("now") ? 0 : toMs(matcher.group(1));
        long endMs = matcher.group(2).isEmpty() ? -1 : toMs(matcher.group(2));
        return new RtspTimeRange(startMs, endMs);
    }

    private static long toMs(String seconds) {
        // The cast truncates toward zero, so 0.0015 s gives 1 ms.
        return (long) (Double.parseDouble(seconds) * 1000);
    }
}
