package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An observable value that takes the values of the sources added to it. */
public final class SourceHolder extends SourceLiveData {
    public final Map<SourceLiveData, SourceObserverEntry> observers = new HashMap<>();
}
