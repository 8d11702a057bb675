// Stand-in for the Embrace SDK's WebViewClientSwazzledHooks (io.embrace:embrace-android-sdk), which
// no registry serves. The app calls it where the SDK's build plugin would have injected it, at the
// start of onPageStarted; it records nothing and leaves the page to the client.
package io.embrace.android.embracesdk;

import android.graphics.Bitmap;
import android.webkit.WebView;

public final class WebViewClientSwazzledHooks {

    private WebViewClientSwazzledHooks() {
    }

    public static void _preOnPageStarted(WebView view, String url, Bitmap favicon) {
    }
}
