package unnamed;

/** Processes a frame owner. */
public interface FrameProcessor {
    void process(FrameOwner owner);
}
