package unnamed;

/** Receives a value, or the error of not having one. */
public interface ErrorAwareObserver {
    void onChanged(Object value);

    void onError(Throwable error);
}
