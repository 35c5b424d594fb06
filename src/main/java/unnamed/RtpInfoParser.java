/*
 * Splits an RTP-Info header into entries at commas and each entry into name=value parameters at
 * semicolons. It turns each entry's url into an absolute one and returns the entries in header
 * order.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Parses an RTP-Info header. */
public final class RtpInfoParser {
    /** One map of url, seq and rtptime per entry; a relative url is resolved against base. */
    public static RtspRtpInfo parse(Uri base, String header) throws RtspParseException {
        List<Map<String, String>> entries = new ArrayList<>();
        for (String item : header.split(",")) {
            Map<String, String> entry = new LinkedHashMap<>();
            for (String parameter : item.split(";")) {
                int equals = parameter.indexOf('=');
                // Parameters with no '=' or an empty name are skipped. For "url=track2;seq=5" the
                // entry becomes {url=track2, seq=5}.
                if (equals > 0) {
                    entry.put(parameter.substring(0, equals).trim(), parameter.substring(equals + 1).trim());
                }
            }
            String url = entry.get("url");
            // Every entry needs a url, but seq and rtptime may be absent.
            if (url == null) {
                throw RtspParseException.create("RTP-Info entry without url: " + item, null);
            }
            // The url is replaced in place, so the entry keeps its original parameter order.
            entry.put("url", RtspMessageUtil.resolve(base, url).toString());
            entries.add(entry);
        }
        return new RtspRtpInfo(entries);
    }
}
