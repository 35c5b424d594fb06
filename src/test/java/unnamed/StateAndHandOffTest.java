/*
 * Checks that RunnableTask, built from an integer kind code, a target and an argument, hands the
 * argument to the receiver the code selects. Tests cover live state holders, Flutter event and
 * result sinks, camera capture counts, playback telemetry, frame and font hand-offs, analyzer
 * status and a serial executor. Most tests collect what receivers get in the shared list and then
 * compare it in order. Robolectric supplies the WebView and TextView these calls touch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.webkit.WebView;
import android.widget.TextView;

import io.flutter.plugin.common.MethodChannel;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateAndHandOffTest {
    /**
     * JUnit 4 makes a new instance for each test, so this list starts empty every time.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Runs the task at once on the calling thread, so every assertion after a call sees its
     * effects.
     */
    private static void run(int kind, Object target, Object argument) {
        new RunnableTask(kind, target, argument).run();
    }

    @Test
    public void stateValuesReachConsumersAndObservers() {
        LiveStateHolder holder = new LiveStateHolder();
        ValueConsumer consumer = seen::add;
        ErrorAwareObserver observer = new ErrorAwareObserver() {
            public void onChanged(Object value) {
                seen.add(value);
            }

            public void onError(Throwable error) {
                seen.add(error.getMessage());
            }
        };
        // With no value set yet, kind 0 gives the consumer nothing and kind 1 sends the observer
        // only the error, as the first assertion shows.
        run(0, holder, consumer);
        run(1, holder, observer);
        assertEquals(List.of("Observable has not yet been initialized with a value."), seen);
        holder.data.setValue(new StateValue("a"));
        run(0, holder, consumer);
        run(1, holder, observer);
        // Kind 2 takes its consumer from the entry's key, which is why the value stays null.
        run(2, new AbstractMap.SimpleEntry<>(consumer, null), new StateValue("b"));
        // Expected entries are plain strings, so the receivers got the text "a" and "b" rather
        // than StateValue objects.
        assertEquals(List.of("Observable has not yet been initialized with a value.", "a", "a", "b"), seen);
    }

    @Test
    public void addedSourceFeedsAnObservedHolder() {
        SourceHolder holder = new SourceHolder();
        holder.observeForever(seen::add);
        SourceLiveData source = new SourceLiveData();
        source.setValue("first");
        // Kind 5 adds the source, and the holder already has a forever observer, so "first"
        // arrives at once and "second" follows on the next set.
        run(5, holder, source);
        source.setValue("second");
        assertEquals(List.of("first", "second"), seen);
        // Adding the same source to the same holder a second time is rejected.
        assertThrows(IllegalArgumentException.class, () -> run(5, holder, source));

        SourceHolder idle = new SourceHolder();
        // With no observer, the holder records the source but takes no values from it, so its own
        // value stays null.
        run(5, idle, source);
        assertTrue(idle.observers.containsKey(source));
        source.setValue("third");
        assertEquals(null, idle.getValue());
    }

    @Test
    public void callbackBecomesTheWebViewClient() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewUtil.Callback callback = new WebViewUtil.Callback();
        run(3, webView, callback);
        assertSame(callback, webView.getWebViewClient());
    }

    @Test
    public void flutterRepliesReachTheSinkOrAreDropped() {
        EventSender events = new EventSender();
        // No sink is set yet, so this event is dropped without an error and never reaches the
        // list.
        run(4, events, "dropped");
        events.sink = seen::add;
        run(4, events, "event");
        ResultSender results = new ResultSender();
        results.sink = seen::add;
        run(14, results, "result");
        run(15, new SuccessReplyChannel(seen::add), "reply");
        // Kind 27 gives the value straight to the result's success method.
        run(27, (MethodChannel.Result) seen::add, "posted");
        assertEquals(List.of("event", "result", "reply", "posted"), seen);

        events.sink = event -> {
            throw new IllegalArgumentException();
        };
        results.sink = events.sink;
        // Exceptions thrown by the sinks under kinds 4 and 14 are swallowed, and under kind 27 so
        // is an IllegalStateException.
        run(4, events, "x");
        run(14, results, "x");
        run(27, (MethodChannel.Result) value -> {
            throw new IllegalStateException();
        }, "x");
        // An IllegalArgumentException from the result under kind 27 is not swallowed and reaches
        // the caller.
        assertThrows(IllegalArgumentException.class, () -> run(27, (MethodChannel.Result) value -> {
            throw new IllegalArgumentException();
        }, "x"));
    }

    @Test
    public void captureCountIsCappedAtTheRequest() {
        CaptureController controller = new CaptureController(new CaptureRequestState(2));
        // Starts the count above the request's limit of 2 to show that the old value is not kept.
        controller.captureCount.set(5);
        // The count ends no higher than the request or the result: a result of 3 gives 2, and then
        // a result of 1 gives 1.
        run(6, controller, new CaptureResult(3));
        assertEquals(2, controller.captureCount.get());
        run(6, controller, new CaptureResult(1));
        assertEquals(1, controller.captureCount.get());
    }

    @Test
    public void telemetryReachesThePlaybackSession() {
        PlaybackSession session = mock(PlaybackSession.class);
        TelemetryReporter reporter = new TelemetryReporter(session);
        TrackChangeEvent track = mock(TrackChangeEvent.class);
        NetworkEvent network = mock(NetworkEvent.class);
        PlaybackErrorEvent error = mock(PlaybackErrorEvent.class);
        PlaybackMetrics metrics = mock(PlaybackMetrics.class);
        PlaybackStateEvent state = mock(PlaybackStateEvent.class);
        // Kinds 7 to 11 each pass one event type to its own report method on the session.
        run(7, reporter, track);
        run(8, reporter, network);
        run(9, reporter, error);
        run(10, reporter, metrics);
        run(11, reporter, state);
        verify(session).reportTrackChangeEvent(track);
        verify(session).reportNetworkEvent(network);
        verify(session).reportPlaybackErrorEvent(error);
        verify(session).reportPlaybackMetrics(metrics);
        verify(session).reportPlaybackStateEvent(state);
    }

    @Test
    public void handOffsReachTheirReceivers() {
        ValueWrapper wrapper = new ValueWrapper("w");
        FrameOwner owner = new FrameOwner() { };
        Payload payload = new Payload() { };
        FrameEvent frame = new FrameEvent() { };
        run(12, (Consumer<ValueWrapper>) seen::add, wrapper);
        // Under kind 13 the processor receives the owner, which is the target here, not the
        // argument.
        run(13, owner, (FrameProcessor) seen::add);
        run(18, (ResultListener) seen::add, payload);
        run(25, new FrameStreamer(seen::add), frame);
        assertEquals(List.of(wrapper, owner, payload, frame), seen);

        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Kind 26 applies the given typeface to the view that the loader holds.
        run(26, new FontLoader(view), Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
    }

    @Test
    public void analysisStatusIsRecordedPerAnalyzer() {
        ImageAnalysisController controller = new ImageAnalysisController();
        run(23, controller, new AnalysisResult("faces", "busy"));
        // A second status for the same analyzer replaces the first; the map is static, so every
        // controller shares it.
        run(23, controller, new AnalysisResult("faces", "done"));
        assertEquals("done", ImageAnalysisController.statusMap.get("faces"));
    }

    @Test
    public void serialExecutorRunsOneTaskAtATimeInOrder() {
        List<Runnable> handedOn = new ArrayList<>();
        // Collects what the executor passes on so that the test decides when each task runs.
        SerialExecutor executor = new SerialExecutor(handedOn::add);
        run(24, executor, (Runnable) () -> seen.add(1));
        run(24, executor, (Runnable) () -> seen.add(2));
        // The second task waits while the first is still out, so only one has been passed on.
        assertEquals(1, handedOn.size());
        // Finishing the first task is what passes on the second.
        handedOn.remove(0).run();
        assertEquals(1, handedOn.size());
        handedOn.remove(0).run();
        assertEquals(List.of(1, 2), seen);
        assertTrue(handedOn.isEmpty());
    }
}
