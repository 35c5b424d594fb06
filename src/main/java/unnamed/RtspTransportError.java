package unnamed;

/** A transport the server does not support. */
public final class RtspTransportError extends RtspErrorResult {
    public RtspTransportError(String message) {
        super(message);
    }
}
