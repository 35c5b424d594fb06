package unnamed;

import android.os.Looper;

/** Argument and thread checks. */
public final class Preconditions {
    /** Throws IllegalStateException off the main looper. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
