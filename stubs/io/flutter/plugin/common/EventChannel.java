// Stand-in for the Flutter engine's EventChannel, which no reachable registry serves. It holds
// only the member this library calls; the engine that delivers the events is not rebuilt.
package io.flutter.plugin.common;

/** A channel of events to the Flutter side. */
public final class EventChannel {
    /** Receives the events sent to the Flutter side. */
    public interface EventSink {
        void success(Object event);
    }
}
