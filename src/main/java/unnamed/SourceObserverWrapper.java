package unnamed;

/** Makes a source's values the holder's value. */
public final class SourceObserverWrapper implements ValueConsumer {
    public final SourceHolder target;
    public final int kind;

    public SourceObserverWrapper(SourceHolder target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        target.setValue(value);
    }
}
