package unnamed;

import java.io.IOException;

/** An error of the RTSP session. */
public class RtspErrorResult extends IOException {
    public RtspErrorResult(String message) {
        super(message);
    }

    public RtspErrorResult(Throwable cause) {
        super(cause);
    }
}
