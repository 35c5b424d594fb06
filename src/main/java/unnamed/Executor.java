package unnamed;

import android.graphics.Bitmap;

/** The receiver of a capture's results, implemented by the caller. */
public interface Executor {
    /** Where the callbacks run. */
    java.util.concurrent.Executor getExecutor();

    void onImageInfo(ImageInfo info);

    void onImage(ImageProxy image);

    void onBitmap(Bitmap bitmap);

    void onImageReader(ImageReader reader);
}
