/*
 * The protocol version that RtspSender appends to every request line.
 */
package unnamed;

/** RTSP constants. */
public final class RtspConstants {
    public static final String VERSION = "RTSP/1.0";
}
