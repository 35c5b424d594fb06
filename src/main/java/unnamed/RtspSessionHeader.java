package unnamed;

/** A session id and its timeout. */
public final class RtspSessionHeader {
    public final String sessionId;
    public final long timeoutMs;

    public RtspSessionHeader(String sessionId, long timeoutMs) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
    }
}
