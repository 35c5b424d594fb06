/*
 * A SETUP response's status, its parsed Session header and its raw Transport value. RtspClient
 * takes the session id from it before sending PLAY.
 */
package unnamed;

/** A SETUP response. */
public final class RtspSetupResponse {
    public final int status;
    public final RtspSessionHeader session;
    public final String transport;

    public RtspSetupResponse(int status, RtspSessionHeader session, String transport) {
        this.status = status;
        this.session = session;
        this.transport = transport;
    }
}
