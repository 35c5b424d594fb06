package unnamed;

/** Information on a captured image, implemented by the caller. */
public interface ImageInfo {
}
