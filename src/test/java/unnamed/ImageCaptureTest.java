package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCaptureTest {
    private final List<Object> delivered = new ArrayList<>();
    private final Executor receiver = new Executor() {
        public java.util.concurrent.Executor getExecutor() {
            return Runnable::run;
        }

        public void onImageInfo(ImageInfo info) {
            delivered.add(info);
        }

        public void onImage(ImageProxy image) {
            delivered.add(image);
        }

        public void onBitmap(Bitmap bitmap) {
            delivered.add(bitmap);
        }

        public void onImageReader(ImageReader reader) {
            delivered.add(reader);
        }
    };
    private final ImageCaptureState state = new ImageCaptureState(receiver);
    private final ImageCaptureSession session = new ImageCaptureSession(state);

    private void run(int kind, Object argument) {
        new RunnableTask(kind, session, argument).run();
    }

    @Test
    public void imageIsDeliveredOnceCapturedAndLaterImagesAreOnlyClosed() {
        List<String> closed = new ArrayList<>();
        ImageProxy first = () -> closed.add("first");
        ImageProxy second = () -> closed.add("second");
        IllegalStateException early = assertThrows(IllegalStateException.class, () -> run(19, first));
        assertEquals("onImageCaptured() must be called before onFinalResult()", early.getMessage());
        state.result.future.complete(null);
        run(19, first);
        assertTrue(state.closed);
        run(19, second);
        assertEquals(List.of(first), delivered);
        assertEquals(List.of("second"), closed);
    }

    @Test
    public void readerBitmapAndInfoAreDelivered() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        ImageReader reader = new ImageReader() { };
        ImageInfo info = new ImageInfo() { };
        run(21, bitmap);
        assertFalse(state.closed);
        state.result.future.complete(null);
        run(20, reader);
        state.closed = false;
        run(22, info);
        assertEquals(List.of(bitmap, reader, info), delivered);
    }

    @Test
    public void offTheMainThreadItThrows() throws InterruptedException {
        state.result.future.complete(null);
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                run(19, (ImageProxy) () -> { });
            } catch (Throwable e) {
                thrown.set(e);
            }
        });
        thread.start();
        thread.join();
        assertTrue(thrown.get() instanceof IllegalStateException);
        assertTrue(delivered.isEmpty());
    }
}
