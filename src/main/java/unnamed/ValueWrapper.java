package unnamed;

/** Wraps one value handed to a consumer. */
public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
