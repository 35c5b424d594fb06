/*
 * Maps method names to small integer codes and back, and parses the header values an RTSP session
 * needs: credentials, challenges, Public, Session and relative URLs. Other classes use these codes
 * as method identifiers and call these parsers on raw header strings.
 */
package unnamed;

import android.net.Uri;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** RTSP message patterns, method codes and header parsers. */
public final class RtspMessageUtil {
    /**
     * Group 1 is the status code, so "RTSP/1.0 200 OK" gives "200". The reason phrase is optional.
     */
    public static final Pattern RESPONSE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+)(?: .*)?");
    public static final Pattern REQUEST_PATTERN = Pattern.compile("([A-Z_]+) (\\S+) RTSP/1\\.0");
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    /**
     * A method's code is its index in this list, for example DESCRIBE 2, OPTIONS 4, PLAY 6 and
     * SETUP 10. Code 0 is the empty name and stands for unknown methods.
     */
    private static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");
    private static final Pattern AUTH_PARAMETER = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    public static String methodName(int methodCode) {
        // Codes outside 0 to 12 throw IndexOutOfBoundsException.
        return METHODS.get(methodCode);
    }

    /** The method's code; an unknown name gives 0. */
    public static int methodCode(String methodName) {
        // indexOf gives -1 for a name not in the list, and max raises that to 0. The match is
        // case-sensitive, so "play" gives 0.
        return Math.max(0, METHODS.indexOf(methodName));
    }

    /** The credentials in the URI's user info "user:password", null without. */
    public static RtspCredentials parseAuthParams(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null) {
            return null;
        }
        // The limit of 2 keeps any later colons in the password: "user:pa:ss" gives "user" and
        // "pa:ss". With no colon, the password is empty.
        String[] parts = userInfo.split(":", 2);
        return new RtspCredentials(parts[0], parts.length > 1 ? parts[1] : "");
    }

    /** A Basic (type 1) or Digest (type 2) challenge. */
    public static RtspAuth parseAuthHeader(String header) throws RtspParseException {
        // Keys ignore case, so a "Realm" parameter is found by "realm". Only quoted values match
        // the pattern, and a repeated name keeps its last value.
        Map<String, String> parameters = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Matcher matcher = AUTH_PARAMETER.matcher(header);
        while (matcher.find()) {
            parameters.put(matcher.group(1), matcher.group(2));
        }
        // The scheme is the first space-separated word of the trimmed header.
        String scheme = header.trim().split(" ", 2)[0];
        if (scheme.equalsIgnoreCase("Basic")) {
            return new RtspAuth(1, parameters.get("realm"), null);
        } else if (scheme.equalsIgnoreCase("Digest")) {
            return new RtspAuth(2, parameters.get("realm"), parameters.get("nonce"));
        }
        throw RtspParseException.create("Unsupported authentication: " + header, null);
    }

    /** The codes of the listed methods, empty for null. */
    public static List<Integer> parsePublicHeader(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header != null) {
            for (String name : header.split(",")) {
                // Names not in the method list become code 0 rather than being dropped.
                methods.add(methodCode(name.trim()));
            }
        }
        return methods;
    }

    /** The session id and its timeout ("id;timeout=N" seconds, 60 s when absent). */
    public static RtspSessionHeader parseSessionHeader(String header) {
        String[] parts = header.split(";");
        // Used unless a "timeout=" parameter follows the id.
        long timeoutMs = 60_000;
        for (int index = 1; index < parts.length; index++) {
            String parameter = parts[index].trim().toLowerCase(Locale.US);
            if (parameter.startsWith("timeout=")) {
                // "timeout=30" gives 30000 ms. A non-numeric value throws NumberFormatException.
                timeoutMs = Long.parseLong(parameter.substring(8)) * 1000;
            }
        }
        // The id is the trimmed text before the first ';', so "abc;timeout=30" gives id "abc".
        return new RtspSessionHeader(parts[0].trim(), timeoutMs);
    }

    // An absolute URL as given; a relative one appended to the base.
    static Uri resolve(Uri base, String url) {
        Uri uri = Uri.parse(url);
        return uri.isAbsolute() ? uri : Uri.withAppendedPath(base, url);
    }
}
