/*
 * Adapts NetworkFetcher.access$16900 to the lambda$protection$4 type, so the default fetcher can
 * use the one shared INSTANCE as its URL-to-connection step.
 */
package app.tango.o;

import com.welrorel.protection.functional.lambda$protection$4;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the connection of a URL for the default {@link NetworkFetcher}.
 */
final class DefaultConnector implements lambda$protection$4<URL, HttpURLConnection, IOException> {
    public static final DefaultConnector INSTANCE = new DefaultConnector();

    private DefaultConnector() {
    }

    @Override
    public final HttpURLConnection BuildConfig(URL url) throws IOException {
        // Any IOException from opening the connection passes straight to the caller.
        return NetworkFetcher.access$16900(url);
    }
}
