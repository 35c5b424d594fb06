package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtspClientTest {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final List<Throwable> errors = new ArrayList<>();
    private RtspClient client = client("rtsp://host/stream");

    private RtspClient client(String uri) {
        return new RtspClient((message, cause) -> errors.add(cause), "ua", Uri.parse(uri), output, Runnable::run);
    }

    private void send(int method, Map<String, String> headers) {
        client.sender.send(client.sender.buildRequest(method, client.sessionId, headers, client.uri));
    }

    // Hands one message from the server to kind 28, and returns what the client wrote since the last call.
    private String receive(String... lines) {
        output.reset();
        RtspHeaderList message = new RtspHeaderList();
        Collections.addAll(message, lines);
        new RunnableTask(28, client.responseHandler, message).run();
        return output.toString();
    }

    @Test
    public void successfulResponsesLeadToPlaying() {
        send(4, Map.of());
        assertEquals("OPTIONS rtsp://host/stream RTSP/1.0\r\nCSeq: 0\r\nUser-Agent: ua\r\n\r\n", output.toString());
        assertEquals("DESCRIBE rtsp://host/stream RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: ua\r\nAccept: application/sdp\r\n\r\n",
                receive("RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE", ""));
        assertTrue(receive("RTSP/1.0 200 OK", "cseq: 1", "", "v=0", "m=video 0 RTP/AVP 96", "a=control:track1")
                .startsWith("SETUP rtsp://host/stream/track1 RTSP/1.0\r\nCSeq: 2\r\nUser-Agent: ua\r\nTransport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n"));
        assertEquals("PLAY rtsp://host/stream RTSP/1.0\r\nCSeq: 3\r\nUser-Agent: ua\r\nSession: abc\r\nRange: npt=0.000-\r\n\r\n",
                receive("RTSP/1.0 200 OK", "CSeq: 2", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP", ""));
        receive("RTSP/1.0 200 OK", "CSeq: 3", "Range: npt=1.5-3", "RTP-Info: url=track1;seq=9;rtptime=0", "");
        assertEquals(2, client.sessionState);
        assertEquals("abc", client.sessionId);
        assertEquals(3000, client.playResponse.range.endMs);
        assertEquals(Map.of("url", "rtsp://host/stream/track1", "seq", "9", "rtptime", "0"), client.playResponse.trackTimings.get(0));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void unauthorizedIsRetriedOnceWithDigest() {
        client = client("rtsp://user:pass@host/stream");
        send(4, Map.of());
        String retry = receive("RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Basic realm=\"r\"",
                "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "");
        assertEquals("OPTIONS rtsp://user:pass@host/stream RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: ua\r\nAuthorization: Digest username=\"user\", "
                + "realm=\"r\", nonce=\"n\", uri=\"rtsp://user:pass@host/stream\", response=\"cdcdb6fe080a0e9500843bfad6b9a72b\"\r\n\r\n", retry);
        assertEquals("", receive("RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Basic realm=\"r\"", ""));
        assertEquals("OPTIONS 401", errors.get(0).getMessage());
    }

    @Test
    public void redirectFollowsTheLocation() {
        send(4, Map.of());
        assertTrue(receive("RTSP/1.0 302 Found", "CSeq: 0", "Location: rtsp://other/live", "").startsWith("DESCRIBE rtsp://other/live RTSP/1.0"));
        assertEquals("", receive("RTSP/1.0 301 Moved", "CSeq: 1", ""));
        assertEquals(1, errors.size());
    }

    @Test
    public void failedResponsesAreReportedAndStrayOnesDropped() {
        send(10, Map.of("Transport", "RTP/AVP;unicast"));
        receive("RTSP/1.0 461 Unsupported Transport", "CSeq: 0", "");
        receive("RTSP/1.0 200 OK", "CSeq: 99", "");
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof RtspTransportError);

        send(10, Map.of("Transport", "RTP/AVP/TCP"));
        receive("RTSP/1.0 200 OK", "CSeq: 1", "Transport: RTP/AVP/TCP", "");
        assertTrue(errors.get(1).getCause() instanceof RtspParseException);
        assertEquals(-1, client.sessionState);
    }

    @Test
    public void serverRequestIsAnsweredWithMethodNotAllowed() {
        client.sender.cseq = 3;
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nUser-Agent: ua\r\n\r\n",
                receive("GET_PARAMETER rtsp://host/stream RTSP/1.0", "CSeq: 7", ""));
        assertEquals(8, client.sender.cseq);
    }

    @Test
    public void failedWriteDoesNotEscape() {
        RtspWriter writer = new RtspWriter(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("closed");
            }
        }, Runnable::run, (message, cause) -> errors.add(cause));
        writer.write(new RtspRtpInfo(List.of("OPTIONS * RTSP/1.0", "")));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void parsersFollowTheirRulesAndRejectOtherForms() throws IOException {
        assertEquals(0, RtspTimeRange.parse("npt=now-").startMs);
        assertEquals(-1, RtspTimeRange.parse("npt=2-").endMs);
        assertThrows(RtspParseException.class, () -> RtspTimeRange.parse("clock=19961108T142300Z-"));
        Uri base = Uri.parse("rtsp://host/stream");
        assertEquals("rtsp://cdn/a", ((Map<?, ?>) RtpInfoParser.parse(base, "url=rtsp://cdn/a;seq=1,url=b").get(0)).get("url"));
        assertThrows(RtspParseException.class, () -> RtpInfoParser.parse(base, "seq=1;rtptime=0"));
        assertEquals(1, RtspMessageUtil.parseAuthHeader("basic realm=\"r\"").type);
        assertThrows(RtspParseException.class, () -> RtspMessageUtil.parseAuthHeader("Bearer realm=\"r\""));
        assertEquals(60_000, RtspMessageUtil.parseSessionHeader("abc").timeoutMs);
        assertEquals(List.of(4, 0), RtspMessageUtil.parsePublicHeader("OPTIONS, FOO"));
        assertTrue(RtspMessageUtil.parsePublicHeader(null).isEmpty());
        assertNull(RtspMessageUtil.parseAuthParams(base));
        assertEquals(List.of(Map.of("control", "t1", "recvonly", "")), SdpParser.parse("v=0\na=tool:x\nm=audio 0 RTP/AVP 0\na=control:t1\na=recvonly"));
    }
}
