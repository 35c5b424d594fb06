package unnamed;

/** A frame event, implemented by the caller. */
public interface FrameEvent {
}
