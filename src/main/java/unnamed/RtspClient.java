package unnamed;

import android.net.Uri;
import android.util.SparseArray;

import java.io.OutputStream;
import java.util.Map;

/** An RTSP client session: its state, pending requests and the handling of responses. */
public final class RtspClient {
    public final RtspSessionListener listener;
    public final String userAgent;
    public Uri uri;
    public RtspCredentials authParams;
    public RtspAuth auth;
    public boolean authAttempted;
    public String sessionId;
    /** -1 before a session, 0 init, 1 ready, 2 playing. */
    public int sessionState = -1;
    /** Requests awaiting responses, by CSeq. */
    public final SparseArray<RtspRequest> requests = new SparseArray<>();
    public final RtspWriter writer;
    public final RtspSender sender;
    public final ResponseHandler responseHandler;
    /** The last message received, the last written, and the last PLAY response. */
    public RtspHeaderList lastReceived;
    public RtspRtpInfo lastWritten;
    public RtspPlayResponse playResponse;

    public RtspClient(RtspSessionListener listener, String userAgent, Uri uri, OutputStream output,
            java.util.concurrent.Executor writeExecutor) {
        this.listener = listener;
        this.userAgent = userAgent;
        this.uri = uri;
        this.authParams = RtspMessageUtil.parseAuthParams(uri);
        this.writer = new RtspWriter(output, writeExecutor, listener);
        this.sender = new RtspSender(this);
        this.responseHandler = new ResponseHandler(this);
    }

    public static void storeHeaders(RtspClient client, RtspHeaderList lines) {
        client.lastReceived = lines;
    }

    public static void storeInfo(RtspClient client, RtspRtpInfo message) {
        client.lastWritten = message;
    }

    /** Hands the error's message and the error to the listener. */
    public static void reportError(RtspClient client, RtspErrorResult error) {
        client.listener.onError(error.getMessage(), error);
    }

    /** Takes the session a step further on each successful response. */
    public static final class ResponseHandler {
        public final RtspClient client;

        public ResponseHandler(RtspClient client) {
            this.client = client;
        }

        /** Sends DESCRIBE of the client's uri. */
        public void onOptionsResponse(RtspOptionsResponse response) {
            send(2, RtspHeaderTable.create(1, new Object[]{"Accept", "application/sdp"}, null), client.uri);
        }

        /** Sends SETUP of the first media section's control URL. */
        public void onDescribeResponse(RtspDescribeResponse response) {
            if (response.media.isEmpty()) {
                reportError(client, new RtspErrorResult("No media section in the session description"));
                return;
            }
            String control = response.media.get(0).get("control");
            Uri trackUri = control == null || control.equals("*") ? client.uri : RtspMessageUtil.resolve(client.uri, control);
            send(10, RtspHeaderTable.create(1, new Object[]{"Transport", "RTP/AVP/TCP;unicast;interleaved=0-1"}, null), trackUri);
        }

        /** Takes the session id and sends PLAY. */
        public void onSetupResponse(RtspSetupResponse response) {
            client.sessionId = response.session.sessionId;
            client.sessionState = 1;
            send(6, RtspHeaderTable.create(1, new Object[]{"Range", "npt=0.000-"}, null), client.uri);
        }

        public void onPlayResponse(RtspPlayResponse response) {
            client.sessionState = 2;
            client.playResponse = response;
        }

        public void onPauseResponse() {
            client.sessionState = 1;
        }

        private void send(int method, Map<String, String> headers, Uri uri) {
            client.sender.send(client.sender.buildRequest(method, client.sessionId, headers, uri));
        }
    }
}
