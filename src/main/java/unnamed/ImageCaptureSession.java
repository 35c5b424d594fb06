package unnamed;

/** One image capture, through its state. */
public final class ImageCaptureSession {
    public final ImageCaptureState state;

    public ImageCaptureSession(ImageCaptureState state) {
        this.state = state;
    }
}
