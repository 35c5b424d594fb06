package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/** Sets a loaded typeface on a view. */
public final class FontLoader {
    public final TextView view;

    public FontLoader(TextView view) {
        this.view = view;
    }

    public void onLoaded(Typeface typeface) {
        view.setTypeface(typeface);
    }
}
