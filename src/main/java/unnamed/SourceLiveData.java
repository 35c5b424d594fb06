package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An observable value: null until set, handed to each observer when set. */
public class SourceLiveData {
    private final List<ValueConsumer> listeners = new ArrayList<>();
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        for (ValueConsumer listener : listeners) {
            listener.accept(value);
        }
    }

    /** Adds the observer and hands it the current value at once when one is set. */
    public void observeForever(ValueConsumer observer) {
        listeners.add(observer);
        if (value != null) {
            observer.accept(value);
        }
    }

    public boolean hasActiveObservers() {
        return !listeners.isEmpty();
    }
}
