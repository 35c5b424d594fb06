package unnamed;

/** Receives values of one type. */
public interface Consumer<T> {
    void accept(T value);
}
