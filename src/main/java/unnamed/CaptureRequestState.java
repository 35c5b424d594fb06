package unnamed;

/** How many images a capture request asked for. */
public final class CaptureRequestState {
    public final int requested;

    public CaptureRequestState(int requested) {
        this.requested = requested;
    }
}
