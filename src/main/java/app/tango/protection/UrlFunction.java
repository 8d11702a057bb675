/*
 * Singleton function that casts its argument to URL and returns NetworkFetcher.access$16900 of it;
 * a non-URL argument throws ClassCastException.
 */
package app.tango.protection;

import app.tango.o.NetworkFetcher;

import com.welrorel.protection.functional.lambda$protection$4;
import java.net.URL;

/* package */ final class UrlFunction implements lambda$protection$4 {

	public static final UrlFunction INSTANCE = new UrlFunction();

	public UrlFunction() {}

	@Override
	public final Object BuildConfig(Object input) {
		return NetworkFetcher.access$16900((URL) input);
	}
}
