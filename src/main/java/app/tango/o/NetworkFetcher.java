/*
 * Performs an HTTP request described by a RequestKey and turns the reply into ResponseData.
 * BuildConfig hands the request to execute, which opens a connection through the stored opener and
 * passes it to perform; the shared DEFAULT instance uses DefaultConnector.INSTANCE as its opener.
 * perform sets timeouts, method, headers and an optional body, reads either the normal or the
 * error stream, captures status, headers and TLS details, and disconnects the connection on every
 * exit path. Failures are reported as IOException, with message texts produced by decode, which
 * depends on decodeKey having been set by initDecodeKey in the static initializer.
 */
package app.tango.o;

import app.tango.internal.ResponseData;
import app.tango.internal.StreamText;
import app.tango.internal.TextEncoding;
import app.tango.runtime.DecodeState;
import app.tango.network.RequestKey;

import app.tango.runtime.ReflectionLoader;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welrorel.protection.functional.lambda$protection$4;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

/**
 * Default web client.
 */
public final class NetworkFetcher implements lambda$protection$4<RequestKey, ResponseData, IOException> {
  private static int decodeState;
  private static int decodeToken = 1;
  static int flowState;
  /**
   * Passed with every character to the reflectively loaded method in decode; it holds zero until
   * initDecodeKey runs.
   */
  private static int decodeKey;
  static int flowToken;

  /**
   * Runs from the static initializer, before any instance exists, so every decode call sees the
   * assigned key.
   */
  static void initDecodeKey() {
    decodeKey = -781680373;
  }

  /**
   * Static default.
   */
  private static final lambda$protection$4<RequestKey, ResponseData, IOException> DEFAULT;

  /**
   * Read timeout in millis.
   */
  private static final int READ_TIMEOUT_MS;

  /**
   * Connect timeout in millis.
   */
  private static final int CONNECT_TIMEOUT_MS;

  /**
   * Opening strategy.
   */
  private final lambda$protection$4<URL, HttpURLConnection, IOException> opener;

  /**
   * Returns whatever execute produces; IOExceptions raised while connecting, sending or reading
   * reach the caller unchanged.
   */
  @Override
  public final ResponseData BuildConfig(RequestKey input) throws IOException {
    int j1 = flowToken + 13;
    flowState = j1 % 128;
    int parity = j1 % 2;
    ResponseData response = execute(input);
    if (parity != 0) {
      int k1 = 28 / 0;
    }
    return response;
  }

  /**
   * The cast assumes the URL scheme yields an HTTP connection; any other connection type throws
   * ClassCastException here.
   */
  private static HttpURLConnection openConnection(URL url) throws IOException {
    int j1 = flowToken + 43;
    flowState = j1 % 128;
    int k1 = j1 % 2;
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    int l1 = flowState + 47;
    flowToken = l1 % 128;
    int m1 = l1 % 2;
    return connection;
  }

  /**
   * Static default.
   */
  public static lambda$protection$4<RequestKey, ResponseData, IOException> getDefault() {
    // Returns the same DEFAULT object on every call, created once in the static initializer.
    int state = flowState;
    int j1 = state + 83;
    flowToken = j1 % 128;
    int k1 = j1 % 2;
    lambda$protection$4<RequestKey, ResponseData, IOException> fetcher = DEFAULT;
    int l1 = state + 79;
    flowToken = l1 % 128;
    int m1 = l1 % 2;
    return fetcher;
  }

  /**
   * Private, so instances come only from this class; the opener decides how a URL becomes an
   * HttpURLConnection.
   */
  private NetworkFetcher(lambda$protection$4<URL, HttpURLConnection, IOException> opener) {
    this.opener = opener;
  }

  /**
   * Performs given request.
   */
  private ResponseData execute(RequestKey input) throws IOException {
    int j1 = flowToken + 55;
    flowState = j1 % 128;
    if ((j1 % 2) != 0) {
      perform(opener.BuildConfig(input.url), input);
      ((Object) (null)).hashCode();
      throw null;
    }
    // The opener receives only the URL; perform then owns the connection and is responsible for
    // disconnecting it.
    return perform(opener.BuildConfig(input.url), input);
  }

  private static ResponseData perform(HttpURLConnection connection, RequestKey request)
      throws IOException {

    // Both timeouts are set before any I/O, so they govern the connect and every later read.
    connection.setReadTimeout(READ_TIMEOUT_MS);

    connection.setConnectTimeout(CONNECT_TIMEOUT_MS);

    ResponseData response;

    try {

      // Uses the name() of the request's method constant as the HTTP verb; HttpURLConnection
      // rejects verbs it does not support with ProtocolException, an IOException.
      connection.setRequestMethod(request.method.name());

      // setRequestProperty replaces any earlier value under the same key, so later headers win
      // over earlier ones with the same name.
      for (Map.Entry<String, String> header : request.headers.entrySet()) {
        connection.setRequestProperty(header.getKey(), header.getValue());
      }

      com.welrorel.protection.functional.Maybe<String> body = request.body;

      boolean hasBody = body.isPresent();

      if (hasBody) {
        int j1 = flowState + 63;
        flowToken = j1 % 128;
        int l1 = j1 % 2;

        connection.setDoOutput(true);

        // The length is taken from the encoded bytes rather than the characters, because
        // fixed-length streaming requires exactly that many bytes to be written.
        byte[] content = body.get().getBytes(TextEncoding.CHARSET);

        // Sends a fixed Content-Length and avoids buffering the body; writing more or fewer bytes
        // than declared makes the write or close fail.
        connection.setFixedLengthStreamingMode(content.length);

        try {
          // The instrumentation callbacks bracket getOutputStream so monitoring records the send
          // or its failure; the IOException is rethrown after being reported.
          InstrumentationCallbacks.requestAboutToBeSent(connection);
          OutputStream output;
          try {
            output = connection.getOutputStream();
            InstrumentationCallbacks.requestSent(connection);
          } catch (IOException e1) {
            InstrumentationCallbacks.networkError(connection, e1);
            throw e1;
          }
          // try-with-resources closes the output stream after the write, which completes the
          // fixed-length body.
          try (OutputStream stream = output) {
            stream.write(content);
          }
        } catch (NullPointerException ex) {
          // Only a recognised NullPointerException is reported as an IOException.
          String message = ex.toString();
          // The three decode arguments are computed from platform calls, and the resulting text is
          // the marker searched for in the exception's toString.
          long threadTime = SystemClock.currentThreadTimeMillis();
          int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 11;
          int offset = (ViewConfiguration.getTouchSlop() >> 8) + 153;
          int rotation = TextUtils.getTrimmedLength("") + 9;
          Object[] marker = new Object[1];
          decode(false, "", length, offset, rotation, marker);
          if (!message.contains(((String) marker[0]).intern())) {
            throw ex;
          }
          int textLength = -16777151 - Color.rgb(0, 0, 0);
          int textOffset = 141 - Color.red(0);
          int textRotation = 55 - View.MeasureSpec.makeMeasureSpec(0, 0);
          Object[] text = new Object[1];
          decode(false, "", textLength, textOffset, textRotation, text);
          // The NullPointerException is kept as the cause of the new IOException.
          throw new IOException(((String) text[0]).intern(), ex);
        }
      }

      InputStream inputStream;

      try {
        // HttpURLConnection throws IOException from getInputStream for error statuses, so the
        // catch below falls back to the error stream to still read that body.
        inputStream = InstrumentationCallbacks.getInputStream(connection);
        int j1 = flowToken + 29;
        flowState = j1 % 128;
        int l1 = j1 % 2;
      } catch (IOException e) {
        inputStream = InstrumentationCallbacks.getErrorStream(connection);
        // With neither a response stream nor an error stream there is nothing to read, so the
        // failure becomes an IOException.
        if (inputStream == null) {
          int length = 54 - Color.red(0);
          int offset = 143 - ExpandableListView.getPackedPositionType(0L);
          int rotation = View.MeasureSpec.getSize(0) + 42;
          Object[] text = new Object[1];
          decode(true, "", length, offset, rotation, text);
          throw new IOException(((String) text[0]).intern());
        }
      } catch (SecurityException e) {
        // A SecurityException is rewrapped so callers handle a single IOException type.
        int length = 54 - TextUtils.lastIndexOf("", '0');
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 142;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int rotation = 16 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] text = new Object[1];
        decode(false, "", length, offset, rotation, text);
        throw new IOException(((String) text[0]).intern(), e);
      } catch (RuntimeException e) {
        // Only RuntimeExceptions whose cause is an SSLException are converted, and the
        // SSLException itself becomes the cause; all others propagate unchanged.
        if (!(e.getCause() instanceof SSLException)) {
          throw e;
        }
        int length = View.resolveSizeAndState(0, 0, 0) + 27;
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 135;
        int rotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18;
        Object[] text = new Object[1];
        decode(false, "", length, offset, rotation, text);
        throw new IOException(((String) text[0]).intern(), e.getCause());
      }

      // The finally block closes whichever stream was obtained, even if reading the status,
      // headers or body fails.
      try {
        InstrumentationCallbacks.requestAboutToBeSent(connection);
        int responseCode;
        try {
          // getResponseCode returns -1 when the reply is not valid HTTP, which then counts as
          // unsuccessful below.
          responseCode = connection.getResponseCode();
          InstrumentationCallbacks.requestHarvestable(connection);
        } catch (IOException e4) {
          InstrumentationCallbacks.networkError(connection, e4);
          throw e4;
        }

        com.welrorel.protection.functional.Maybe<PinnedCertificates> pinning;

        // TLS details exist only for HTTPS; the cipher suite goes through ofNullable because it
        // may be null, and plain HTTP yields an empty Maybe.
        if (connection instanceof HttpsURLConnection) {
          HttpsURLConnection connection1 = (HttpsURLConnection) connection;
          com.welrorel.protection.functional.Maybe<String> suite
              = com.welrorel.protection.functional.Maybe.ofNullable(connection1.getCipherSuite());
          Certificate[] serverCertificates = connection1.getServerCertificates();
          pinning = com.welrorel.protection.functional.Maybe.of(new PinnedCertificates(suite, serverCertificates));
        } else {
          pinning = com.welrorel.protection.functional.Maybe.empty();
        }

        // Success means a 2xx status: 0xC8 is 200 and 0x12C is 300, so 204 is successful and 304
        // or 404 is not.
        boolean successful = (responseCode >= 0x000000C8 && responseCode < 0x0000012C);

        InstrumentationCallbacks.requestAboutToBeSent(connection);
        Map<String, List<String>> headers = connection.getHeaderFields();
        InstrumentationCallbacks.requestHarvestable(connection);

        // The whole stream, normal or error body, is read before returning, so the caller never
        // needs the open connection.
        response = ResponseData.create(responseCode, successful, headers, pinning, StreamText.readAll(inputStream));
      } finally {
        inputStream.close();
      }
    } catch (Throwable e) {
      // Disconnects on any failure and rethrows the same throwable; precise rethrow keeps the
      // declared IOException valid.
      connection.disconnect();
      throw e;
    }

    // The success path disconnects too, which is safe because the body was fully read and the
    // stream closed.
    connection.disconnect();
    return response;
  }

  /**
   * Decodes an obfuscated string literal into {@code out[0]}.
   */
  private static void decode(boolean reverse, String encoded, int length, int offset, int rotation,
      Object[] out) {
    // Every Throwable, checked ones included, is rethrown unwrapped through sneakyThrow, so the
    // method needs no throws clause.
    try {
      int j1 = decodeState + 55;
      decodeToken = j1 % 128;
      int k1 = j1 % 2;
      char[] source = encoded != null ? encoded.toCharArray() : null;
      DecodeState state = new DecodeState();
      char[] result = new char[length];
      state.index = 0;
      while (state.index < length) {
        state.current = source[state.index];
        result[state.index] = (char) (offset + state.current);
        int index = state.index;
        char c = result[index];
        int key = decodeKey;
        char decoded;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) c;
          // Each reflective method is looked up once and cached in ReflectionLoader.methodCache
          // under a fixed key, and reused on later calls.
          Object method = ReflectionLoader.methodCache.get(1739674367);
          if (method == null) {
            method = ((Class) ReflectionLoader.loadClass(Color.green(0) + 19,
                1255 - View.combineMeasuredStates(0, 0), (char) (android.os.Process.myTid() >> 22)))
                .getMethod("", int.class, int.class);
            ReflectionLoader.methodCache.put(1739674367, method);
          }
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Unwraps InvocationTargetException so the caller sees the invoked method's own
          // exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        result[index] = decoded;
        // Advances the decoder state to the next character.
        try {
          Object[] args = {state, state};
          Object method = ReflectionLoader.methodCache.get(865700242);
          if (method == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            method = ((Class) ReflectionLoader.loadClass(39
                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 388,
                (char) (TextUtils.indexOf("", '0', 0) + 42354)))
                .getMethod("", Object.class, Object.class);
            ReflectionLoader.methodCache.put(865700242, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Rotates left by shift: for abcde with shift 2, copy[0..2) lands at the end and copy[2..5)
      // at the front, giving cdeab; the copies require shift at most length.
      if (rotation > 0) {
        int l1 = decodeState + 33;
        decodeToken = l1 % 128;
        int m1 = l1 % 2;
        state.shift = rotation;
        char[] copy = new char[length];
        System.arraycopy(result, 0, copy, 0, length);
        System.arraycopy(copy, 0, result, length - state.shift, state.shift);
        System.arraycopy(copy, state.shift, result, 0, length - state.shift);
      }
      // Reads result from the end, so cdeab becomes baedc; the loop ends only because the invoked
      // method advances state.index.
      if (reverse) {
        char[] reversed = new char[length];
        state.index = 0;
        while (state.index < length) {
          reversed[state.index] = result[length - state.index - 1];
          try {
            Object[] args = {state, state};
            Object method = ReflectionLoader.methodCache.get(865700242);
            if (method == null) {
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              method = ((Class) ReflectionLoader.loadClass((degrees > 0.0 ? 1
                  : degrees == 0.0 ? 0 : -1) + 38,
                  (android.os.Process.myTid() >> 22) + 388,
                  (char) (42353 - Drawable.resolveOpacity(0, 0))))
                  .getMethod("", Object.class, Object.class);
              ReflectionLoader.methodCache.put(865700242, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        result = reversed;
      }
      out[0] = new String(result);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Package-level access to {@link #openConnection(URL)}.
   */
  public static HttpURLConnection access$16900(URL url) {
    try {
      int j1 = flowState + 51;
      flowToken = j1 % 128;
      int k1 = j1 % 2;
      HttpURLConnection connection = openConnection(url);
      int l1 = flowState + 111;
      flowToken = l1 % 128;
      int m1 = l1 % 2;
      return connection;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // initDecodeKey runs before DEFAULT is built, and both timeouts resolve to 75000 milliseconds,
    // narrowed to int because the setters take int.
    flowToken = 1;
    initDecodeKey();
    DEFAULT = new NetworkFetcher(DefaultConnector.INSTANCE);
    READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(75L);
    CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(75L);
    int j4 = flowState + 33;
    flowToken = j4 % 128;
    int l4 = j4 % 2;
  }
}
