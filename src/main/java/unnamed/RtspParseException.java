/*
 * A checked error for malformed RTSP input. The constructor is private, so instances come only
 * from create, which takes a message and an optional cause.
 */
package unnamed;

import java.io.IOException;

/** A message that could not be parsed. */
public final class RtspParseException extends IOException {
    private RtspParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RtspParseException create(String message, Throwable cause) {
        return new RtspParseException(message, cause);
    }
}
