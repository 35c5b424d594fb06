/*
 * Wraps one capture result as a Runnable which, when run, passes the stored argument to the
 * receiver callback chosen by an integer kind.
 */
package unnamed;

import android.graphics.Bitmap;

/** Hands a capture result to its receiver: 12 image info, 13 image, 14 bitmap, 15 image reader. */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Executor target;
    public final Object argument;

    public ExecutorTask(int kind, Executor target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Only kinds 12, 13 and 14 are tested; any other kind goes to onImageReader. The argument
        // must fit the chosen callback's type, or the cast throws ClassCastException.
        switch (kind) {
            case 12:
                target.onImageInfo((ImageInfo) argument);
                return;
            case 13:
                target.onImage((ImageProxy) argument);
                return;
            case 14:
                target.onBitmap((Bitmap) argument);
                return;
            default:
                target.onImageReader((ImageReader) argument);
        }
    }
}
