/*
 * One outgoing request: the target URI, the method code from RtspMessageUtil's list, the headers
 * and the body. RtspSender writes them in order as the request line, header lines and body.
 */
package unnamed;

import android.net.Uri;

/** An RTSP request. */
public final class RtspRequest {
    public final Uri uri;
    public final int methodCode;
    public final RtspHeaders headers;
    public final String body;

    public RtspRequest(Uri uri, int methodCode, RtspHeaders headers, String body) {
        this.uri = uri;
        this.methodCode = methodCode;
        this.headers = headers;
        this.body = body;
    }
}
