package unnamed;

import java.util.List;
import java.util.Map;

/** A DESCRIBE response, with the attributes of each media section. */
public final class RtspDescribeResponse {
    public final RtspHeaders headers;
    public final int status;
    public final List<Map<String, String>> media;

    public RtspDescribeResponse(RtspHeaders headers, int status, List<Map<String, String>> media) {
        this.headers = headers;
        this.status = status;
        this.media = media;
    }
}
