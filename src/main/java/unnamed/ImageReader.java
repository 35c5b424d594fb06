package unnamed;

/** A reader of captured images, implemented by the caller. */
public interface ImageReader {
}
