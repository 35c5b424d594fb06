package unnamed;

/**
 * Reports the network type to a listener: 0 unknown, 1 offline, 2 Wi-Fi, 3 2G, 4 3G, 5 4G,
 * 6 cellular of unknown kind, 7 Ethernet, 8 other, 9 5G standalone, 10 5G non-standalone.
 */
public final class NetworkStateMonitor {
    public final java.util.concurrent.Executor executor;
    public final ValueConsumer listener;

    public NetworkStateMonitor(java.util.concurrent.Executor executor, ValueConsumer listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void report(int networkType) {
        listener.accept(networkType);
    }
}
