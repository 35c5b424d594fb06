package unnamed;

import java.nio.charset.Charset;
import java.util.List;

/** Decodes a message body from its lines. */
public final class RtspBodyDecoder {
    public final Charset charset;

    public RtspBodyDecoder(Charset charset) {
        this.charset = charset;
    }

    /** Joins the body lines with CRLF. */
    public String decode(List<String> lines) {
        return String.join("\r\n", lines);
    }
}
