package unnamed;

/** Receives a payload. */
public interface ResultListener {
    void onResult(Payload payload);
}
