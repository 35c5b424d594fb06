package unnamed;

/** Receives the errors of an RTSP session. */
public interface RtspSessionListener {
    void onError(String message, Throwable cause);
}
