package unnamed;

/** A captured image, closed when no longer used. */
public interface ImageProxy extends AutoCloseable {
}
