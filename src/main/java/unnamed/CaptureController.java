package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the images of a capture request. */
public final class CaptureController {
    public final AtomicInteger captureCount = new AtomicInteger();
    public final CaptureRequestState state;

    public CaptureController(CaptureRequestState state) {
        this.state = state;
    }

    /** Returns base plus the images delivered, counting no more than were requested. */
    public int computeResult(CaptureResult result, CaptureRequestState state, int base) {
        return base + Math.min(result.captured, state.requested);
    }
}
