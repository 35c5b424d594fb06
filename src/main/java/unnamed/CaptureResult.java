package unnamed;

/** How many images the camera delivered. */
public final class CaptureResult {
    public final int captured;

    public CaptureResult(int captured) {
        this.captured = captured;
    }
}
