package unnamed;

import io.flutter.plugin.common.EventChannel;

/** Sends results to the Flutter side; the sink is null while nothing listens. */
public final class ResultSender {
    public EventChannel.EventSink sink;
}
