/*
 * A parsed challenge: type 1 or 2, its realm, and a nonce that parseAuthHeader sets only for type
 * 2.
 */
package unnamed;

/** An authentication challenge: type 1 Basic, 2 Digest. */
public final class RtspAuth {
    public final int type;
    public final String realm;
    public final String nonce;

    public RtspAuth(int type, String realm, String nonce) {
        this.type = type;
        this.realm = realm;
        this.nonce = nonce;
    }
}
