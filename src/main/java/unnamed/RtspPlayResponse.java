/*
 * A PLAY response's status, its parsed play range and its RTP-Info entries. RtspClient keeps the
 * latest one when playback starts.
 */
package unnamed;

/** A PLAY response. */
public final class RtspPlayResponse {
    public final int status;
    public final RtspTimeRange range;
    public final RtspRtpInfo trackTimings;

    public RtspPlayResponse(int status, RtspTimeRange range, RtspRtpInfo trackTimings) {
        this.status = status;
        this.range = range;
        this.trackTimings = trackTimings;
    }
}
