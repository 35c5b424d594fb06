// Stand-in for the Flutter engine's MethodChannel, which no reachable registry serves. It holds
// only the member this library calls; the engine that delivers the replies is not rebuilt.
package io.flutter.plugin.common;

/** A channel of method calls from the Flutter side. */
public final class MethodChannel {
    /** Receives the reply to one method call. */
    public interface Result {
        void success(Object result);
    }
}
