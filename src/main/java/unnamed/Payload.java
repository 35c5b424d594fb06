package unnamed;

/** A result payload, implemented by the caller. */
public interface Payload {
}
