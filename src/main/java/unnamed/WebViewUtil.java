package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** WebView helpers. */
public final class WebViewUtil {
    /** A WebView client that attaches itself to a WebView. */
    public static class Callback extends WebViewClient {
        /** Makes the callback the WebView's client. */
        public static void attach(WebView webView, Callback callback) {
            webView.setWebViewClient(callback);
        }
    }
}
