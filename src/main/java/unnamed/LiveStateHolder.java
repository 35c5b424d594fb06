package unnamed;

/** Holds a state; callers set it with {@code data.setValue(new StateValue(x))}. */
public final class LiveStateHolder {
    public final SourceLiveData data = new SourceLiveData();
}
