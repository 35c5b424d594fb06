package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the lines of a message to write. */
public final class RtspResponseBuilder {
    private final List<String> lines = new ArrayList<>();

    public void appendLine(String line) {
        lines.add(line);
    }

    public RtspRtpInfo build() {
        return new RtspRtpInfo(lines);
    }
}
