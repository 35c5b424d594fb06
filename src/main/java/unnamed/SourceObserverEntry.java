package unnamed;

/** A source added to a holder, with the observer that its values go to. */
public final class SourceObserverEntry implements ValueConsumer {
    public final SourceLiveData source;
    public final SourceChangeObserver observer;

    public SourceObserverEntry(SourceLiveData source, SourceChangeObserver observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public void accept(Object value) {
        observer.accept(value);
    }
}
