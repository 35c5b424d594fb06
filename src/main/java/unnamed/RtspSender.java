/*
 * Turns a method code, a session id and extra headers into numbered requests, adding an
 * Authorization header once a challenge and credentials are known. It records each request on the
 * client by CSeq, renders it as lines and hands them to the client's writer. retryWithAuth resends
 * the last request under a fresh CSeq once the client holds a challenge.
 */
package unnamed;

import android.net.Uri;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

/** Builds and sends the client's requests. */
public final class RtspSender {
    public final RtspClient client;
    /** The CSeq of the next request. */
    public int cseq;
    /**
     * Set by every send. retryWithAuth reads it, so at least one request must be sent before any
     * retry.
     */
    private RtspRequest lastRequest;

    public RtspSender(RtspClient client) {
        this.client = client;
    }

    /** A request with the next CSeq, the User-Agent, the Session when given, and the headers. */
    public RtspRequest buildRequest(int method, String sessionId, Map<String, String> headers, Uri uri) {
        // Post-increment, so the first request gets CSeq 0, the next 1, and so on. The counter is
        // shared with retryWithAuth.
        RtspHeadersBuilder builder = new RtspHeadersBuilder(client.userAgent, sessionId, cseq++);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.add(header.getKey(), header.getValue());
        }
        // Authorization is added only when the client holds both a challenge and credentials from
        // the URI. Before a challenge, requests go out without it.
        if (client.auth != null && client.authParams != null) {
            builder.add("Authorization", authorization(method, uri));
        }
        return new RtspRequest(uri, method, new RtspHeaders(builder), "");
    }

    /** Keeps the request under its CSeq until answered, and writes it. */
    public void send(RtspRequest request) {
        // The CSeq is read back from the headers as the key. A later request with the same CSeq
        // replaces the earlier entry.
        client.requests.put(Integer.parseInt(request.headers.get("CSeq")), request);
        lastRequest = request;
        RtspResponseBuilder lines = new RtspResponseBuilder();
        lines.appendLine(RtspMessageUtil.methodName(request.methodCode) + " " + request.uri + " " + RtspConstants.VERSION);
        for (Map.Entry<String, RtspHeaderList> header : request.headers.map.entries.entrySet()) {
            for (String value : header.getValue()) {
                lines.appendLine(header.getKey() + ": " + value);
            }
        }
        // The blank line ends the headers. Because the writer joins lines with CRLF, an empty body
        // leaves the message ending in an empty line.
        lines.appendLine("");
        lines.appendLine(request.body);
        RtspRtpInfo message = lines.build();
        // The rendered message is stored on the client before it is written.
        RtspClient.storeInfo(client, message);
        client.writer.write(message);
    }

    /** Sends the last request again with a new CSeq and the Authorization header. */
    public void retryWithAuth() {
        // The no-argument builder adds no CSeq, User-Agent or Session of its own. The fresh CSeq
        // is added first, and every other header is copied from the last request.
        RtspHeadersBuilder builder = new RtspHeadersBuilder();
        builder.add("CSeq", String.valueOf(cseq++));
        for (Map.Entry<String, RtspHeaderList> header : lastRequest.headers.map.entries.entrySet()) {
            // The old CSeq and any old Authorization are dropped so that the retry has exactly one
            // of each.
            if (!header.getKey().equals("CSeq") && !header.getKey().equals("Authorization")) {
                for (String value : header.getValue()) {
                    builder.add(header.getKey(), value);
                }
            }
        }
        builder.add("Authorization", authorization(lastRequest.methodCode, lastRequest.uri));
        send(new RtspRequest(lastRequest.uri, lastRequest.methodCode, new RtspHeaders(builder), lastRequest.body));
    }

    private String authorization(int method, Uri uri) {
        RtspCredentials credentials = client.authParams;
        RtspAuth auth = client.auth;
        // Only type 1 takes the Basic branch; any other type goes on to the digest computation.
        // For Basic, the credentials joined as "user:password" are Base64-encoded from UTF-8
        // bytes.
        if (auth.type == 1) {
            String userPassword = credentials.username + ":" + credentials.password;
            return "Basic " + Base64.getEncoder().encodeToString(userPassword.getBytes(RtspMessageUtil.CHARSET));
        }
        // Computes a digest response without qop. HA1 hashes user:realm:password, HA2 hashes
        // method:uri, and the response hashes HA1:nonce:HA2. Each hash is a 32-digit lowercase hex
        // string.
        String ha1 = md5Hex(credentials.username + ":" + auth.realm + ":" + credentials.password);
        String ha2 = md5Hex(RtspMessageUtil.methodName(method) + ":" + uri);
        String response = md5Hex(ha1 + ":" + auth.nonce + ":" + ha2);
        return String.format(Locale.US, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"",
                credentials.username, auth.realm, auth.nonce, uri, response);
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(RtspMessageUtil.CHARSET));
            // Signum 1 reads the digest as a positive number, and %032x pads it with leading zeros
            // so that the hex string is always 32 characters.
            return String.format(Locale.US, "%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch only wraps the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
