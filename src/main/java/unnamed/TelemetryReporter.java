package unnamed;

import android.media.metrics.PlaybackSession;

/** Reports playback telemetry through the platform's session. */
public final class TelemetryReporter {
    public final PlaybackSession manager;

    public TelemetryReporter(PlaybackSession manager) {
        this.manager = manager;
    }
}
