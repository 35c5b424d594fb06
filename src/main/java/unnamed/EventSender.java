package unnamed;

import io.flutter.plugin.common.EventChannel;

/** Sends events to the Flutter side; the sink is null while nothing listens. */
public final class EventSender {
    public EventChannel.EventSink sink;
}
