package unnamed;

import java.util.concurrent.CompletableFuture;

/** The state of one capture: where its results go, and whether it is closed. */
public final class ImageCaptureState {
    public final Executor executor;
    public final Result result = new Result();
    public boolean closed;

    public ImageCaptureState(Executor executor) {
        this.executor = executor;
    }

    /** Closes the state, so that images coming later are only closed. */
    public void finish() {
        closed = true;
    }

    /** The capture's future, completed by the caller once the image has been captured. */
    public static final class Result {
        public final CompletableFuture<Object> future = new CompletableFuture<>();
    }
}
