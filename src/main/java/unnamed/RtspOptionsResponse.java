package unnamed;

import java.util.List;

/** An OPTIONS response, with the codes of the methods the server offers. */
public final class RtspOptionsResponse {
    public final int status;
    public final List<Integer> methods;

    public RtspOptionsResponse(int status, List<Integer> methods) {
        this.status = status;
        this.methods = methods;
    }
}
