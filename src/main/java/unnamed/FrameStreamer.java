package unnamed;

/** Streams frame events to a consumer. */
public final class FrameStreamer {
    public final Consumer<FrameEvent> consumer;

    public FrameStreamer(Consumer<FrameEvent> consumer) {
        this.consumer = consumer;
    }
}
