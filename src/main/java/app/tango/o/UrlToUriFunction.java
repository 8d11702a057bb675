/*
 * Stateless function object, shared through INSTANCE, that converts a URL to a URI with URL.toURI
 * and rethrows URISyntaxException unchanged.
 */
package app.tango.o;

import java.net.URL;

final class UrlToUriFunction implements com.welrorel.protection.functional.lambda$protection$4 {
  public static final UrlToUriFunction INSTANCE = new UrlToUriFunction();
  public UrlToUriFunction() {
  }

  @Override
  public final Object BuildConfig(Object url) {
    try {
      return ((URL) url).toURI();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
