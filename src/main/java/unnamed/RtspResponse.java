/*
 * A received response's status code, headers and body.
 */
package unnamed;

/** An RTSP response. */
public final class RtspResponse {
    public final int statusCode;
    public final RtspHeaders headers;
    public final String body;

    public RtspResponse(int statusCode, RtspHeaders headers, String body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    /** A response with an empty body. */
    public RtspResponse(int statusCode, RtspHeaders headers) {
        this(statusCode, headers, "");
    }
}
