package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main looper. */
public final class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
