package unnamed;

/** Receives values. */
public interface ValueConsumer {
    void accept(Object value);
}
