package unnamed;

/** Hands a source's values on to its wrapper. */
public final class SourceChangeObserver implements ValueConsumer {
    public final SourceObserverWrapper target;
    public final int kind;

    public SourceChangeObserver(SourceObserverWrapper target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        target.accept(value);
    }
}
