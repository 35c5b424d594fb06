/*
 * The user name and password taken from a URI's user info for answering challenges.
 */
package unnamed;

/** A user name and password. */
public final class RtspCredentials {
    public final String username;
    public final String password;

    public RtspCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
