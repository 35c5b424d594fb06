package unnamed;

/** An owner of frames, implemented by the caller. */
public interface FrameOwner {
}
