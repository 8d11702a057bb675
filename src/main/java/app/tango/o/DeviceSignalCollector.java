/*
 * Gathers a one-time device snapshot. create builds the single allowed instance, which sets up two
 * sensor listeners and the health and battery readers. start registers the listeners on a new
 * HandlerThread and schedules CreateTokenTask one second later. That task unregisters the
 * listeners, interrupts the thread, and combines their samples with health and battery state into
 * a DeviceSnapshot stored in resultHolder. pendingResult returns that stored result once it is
 * present, and otherwise the scheduled future. The static sequence counters are rewritten modulo
 * 128 throughout, and decode depends on keySeed being set first.
 */
package app.tango.o;

import app.tango.runtime.ReflectionLoader;
import app.tango.security.CipherState;
import app.tango.security.OrientationSensorListener;
import app.tango.security.SampleBuffer;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public final class DeviceSignalCollector implements SignalCollector {
  static int sequenceTop;
  private static int cursorBase;
  private static int cursor;
  private final SensorManager sensorManager;
  /**
   * Holds the single collector. Once create sets it, it is never cleared, so every later create
   * call returns an error.
   */
  private static Maybe<DeviceSignalCollector> instance;
  static int sequence;
  private HealthInfoReader internalFailure;
  private BatteryStateReader tokenProvider;
  /**
   * Filled in the constructor and then walked by start, release and collectListeners; its order is
   * the order of the returned samples.
   */
  private final List<OrientationSensorListener> listeners = new ArrayList();
  /**
   * A single worker thread runs the scheduled snapshot task.
   */
  private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
  /**
   * Empty until start schedules the snapshot task.
   */
  private Maybe<Future<DeviceSnapshot>> pendingFuture = Maybe.empty();
  /**
   * Set by createToken on the executor thread and read by pendingResult on the caller's thread.
   */
  private Maybe<DeviceSnapshot> resultHolder = Maybe.empty();
  private static long keySeed;

  static {
    cursorBase = 1;
    sequenceTop = 1;
    // keySeed must be set before any decode call, so it is initialized at the start of the static
    // block.
    initKeySeed();
    instance = Maybe.empty();
    sequence = (sequenceTop + 57) % 128;
    if ((sequenceTop+57)%2 != 0) {
      int i = 86 / 0;
    }
  }

  private DeviceSignalCollector(Context context) {
    Object[] objArr = new Object[1];
    decode("", -TextUtils.indexOf("", '0', 0), objArr);
    this.sensorManager = (SensorManager)context.getSystemService(((String)objArr[0]).intern());
    // One listener is created for each sensor type passed here; they are registered only later, in
    // start.
    addListener(4);
    addListener(11);
    this.internalFailure = new HealthInfoReader();
    this.tokenProvider = new BatteryStateReader(context);
  }

  public static lambda$createDefaultErrorHandlerMap$6<DeviceSignalCollector, IllegalStateException> create(Context context) {
    sequence = (sequenceTop + 93) % 128;
    // A second call, even with another Context, gets an IllegalStateException wrapped as an error
    // result instead of a new collector.
    if (instance.isPresent()) {
      Object[] objArr = new Object[1];
      decode("", 1 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), objArr);
      return lambda$createDefaultErrorHandlerMap$6.ofError(new IllegalStateException(((String)objArr[0]).intern()));
    }
    DeviceSignalCollector collector = new DeviceSignalCollector(context);
    // The instance is recorded before the result is built, so the check above sees it on the next
    // call.
    instance = Maybe.of(collector);
    lambda$createDefaultErrorHandlerMap$6 token = lambda$createDefaultErrorHandlerMap$6.of(collector);
    sequenceTop = (sequence + 17) % 128;
    if ((sequence+17)%2 == 0) {
      throw null;
    }
    return token;
  }

  private void addListener(int sensor) {
    OrientationSensorListener recorder = new OrientationSensorListener(sensor);
    this.listeners.add(recorder);
    sequence = (sequenceTop + 115) % 128;
  }

  @Override
  public final void start() {
    Object[] objArr = new Object[1];
    decode("", 1 + (ViewConfiguration.getPressedStateDuration() >> 16), objArr);
    HandlerThread handlerThread = new HandlerThread(((String)objArr[0]).intern());
    // The thread must be started before getLooper, which blocks until the thread's Looper exists;
    // sensor callbacks are then delivered on this thread through the Handler.
    handlerThread.start();
    Looper looper = handlerThread.getLooper();
    Handler handler = new Handler(looper);
    sequence = (sequenceTop + 15) % 128;
    Iterator<OrientationSensorListener> iterator = this.listeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().register(this.sensorManager, handler);
    }
    // After 1000 ms the task collects whatever the listeners gathered. Calling start again
    // schedules another task and replaces pendingFuture.
    this.pendingFuture = Maybe.of(this.executor.schedule(new CreateTokenTask(this, handlerThread), 1000, TimeUnit.MILLISECONDS));
    sequenceTop = (sequence + 11) % 128;
  }

  private DeviceSnapshot createToken(HandlerThread handlerThread) throws Exception {
    // Recording stops first: the listeners are unregistered and the handler thread is interrupted
    // before their samples are read.
    release(handlerThread);
    List<SampleBuffer> listeners2 = collectListeners();
    HealthInfo healthInfo = this.internalFailure.read();
    BatteryState state = this.tokenProvider.state();
    DeviceSnapshot apisOnDevice = new DeviceSnapshot(listeners2, healthInfo, state);
    // Storing the snapshot lets pendingResult hand it out directly instead of the future.
    this.resultHolder = Maybe.of(apisOnDevice);
    sequence = (sequenceTop + 91) % 128;
    if ((sequenceTop+91)%2 != 0) {
      int i = 25 / 0;
    }
    return apisOnDevice;
  }

  private void release(HandlerThread handlerThread) {
    sequenceTop = (sequence + 89) % 128;
    Iterator<OrientationSensorListener> iterator;
    if ((sequence + 89) % 2 == 0) {
      iterator = this.listeners.iterator();
      int i = 25 / 0;
    } else {
      iterator = this.listeners.iterator();
    }
    while (iterator.hasNext()) {
      // Each listener is unregistered from the same SensorManager it was registered with in start.
      iterator.next().unregister(this.sensorManager);
      sequence = (sequenceTop + 73) % 128;
    }
    handlerThread.interrupt();
  }

  private List<SampleBuffer> collectListeners() {
    sequenceTop = (sequence + 89) % 128;
    // ReadingMapper turns each listener into its SampleBuffer and keeps the list order.
    List<SampleBuffer> collect = (List) this.listeners.stream().map(ReadingMapper.INSTANCE).collect(Collectors.toList());
    sequence = (sequenceTop + 77) % 128;
    if ((sequenceTop + 77) % 2 != 0) {
      throw null;
    }
    return collect;
  }

  @Override
  public final Maybe<Future<DeviceSnapshot>> pendingResult() {
    Maybe tokenHandle;
    sequenceTop = (sequence + 99) % 128;
    // Once a snapshot exists it is passed through FutureWrapper. Before that, the scheduled future
    // is returned, which is empty if start has not run.
    if (this.resultHolder.isPresent()) {
      boolean z = (sequenceTop+33)%2 == 0;
      sequence = (sequenceTop + 33) % 128;
      if (!z) {
        tokenHandle = this.resultHolder.map(FutureWrapper.INSTANCE);
        int i = 32 / 0;
      } else {
        tokenHandle = this.resultHolder.map(FutureWrapper.INSTANCE);
      }
    } else {
      tokenHandle = this.pendingFuture;
    }
    return tokenHandle;
  }

  // Decodes an obfuscated string; each character step runs through a reflectively loaded method.
  private static void decode(final String string, int offset, Object[] result) {
    try {
      cursor = (cursorBase + 109) % 128;
      if ((cursorBase + 109) % 2 != 0) {
        throw null;
      }
      char[] array = (char[]) (string != null ? string.toCharArray() : string);
      CipherState cipherState = new CipherState();
      // prepare receives keySeed XOR the constant, the input and offset. The loop never writes the
      // first four output characters; they serve as the XOR key and are left out of the result.
      char[] out = CipherState.prepare(keySeed ^ 0xf1e5eb10683e27a2L, array, offset);
      cipherState.index = 4;
      while (cipherState.index < out.length) {
        cursor = (cursorBase + 41) % 128;
        // offset is the position within the result. For example, index 6 gives offset 2 and is
        // XORed with out[2].
        cipherState.offset = cipherState.index - 4;
        int i = cipherState.index;
        long mixed = out[cipherState.index] ^ out[cipherState.index % 4];
        long shift = cipherState.offset;
        long seed = keySeed;
        char decoded;
        try {
          Object[] objArr3 = new Object[3];
          objArr3[2] = seed;
          objArr3[1] = shift;
          objArr3[0] = mixed;
          // Cached under a fixed key; the class is loaded only on the first miss.
          Object method = ReflectionLoader.methodCache.get(1315452720);
          if (method == null) {
            method = ((Class) ReflectionLoader.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 19,
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 1670,
                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 2965)))
                    .getMethod("", long.class, long.class, long.class);
            ReflectionLoader.methodCache.put(1315452720, method);
          }
          decoded = (Character) ((Method) method).invoke(null, objArr3);
        } catch (final Throwable th) {
          Throwable th2 = th.getCause();
          if (th2 != null) {
            throw th2;
          }
          throw th;
        }
        out[i] = decoded;
        try {
          // It is the only call in this loop that can advance cipherState.index, so the loop
          // relies on it to end.
          Object[] objArr4 = {cipherState, cipherState};
          Object method = ReflectionLoader.methodCache.get(-1796066983);
          if (method == null) {
            method = ((Class) ReflectionLoader.loadClass(MotionEvent.axisFromString("") + 20,
                    1513 - (android.os.Process.myTid() >> 22),
                    (char) (TextUtils.indexOf("", '0', 0) + 29782)))
                    .getMethod("", Object.class, Object.class);
            ReflectionLoader.methodCache.put(-1796066983, method);
          }
          ((Method) method).invoke(null, objArr4);
        } catch (final Throwable th) {
          Throwable th2 = th.getCause();
          if (th2 != null) {
            throw th2;
          }
          throw th;
        }
      }
      // Skips the four key characters; for example, an out of length 9 yields a 5-character
      // string.
      String s = new String(out, 4, out.length - 4);
      cursorBase = (cursor + 45) % 128;
      result[0] = s;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  static void initKeySeed() {
    keySeed = -5141777543683391055L;
  }

  /**
   * Static entry point for CreateTokenTask. Exceptions from createToken, checked ones included,
   * are rethrown unchanged through sneakyThrow.
   */
  static DeviceSnapshot createTokenFor(DeviceSignalCollector collector, HandlerThread handlerThread) {
    try {
      sequenceTop = (sequence + 113) % 128;
      DeviceSnapshot snapshot = collector.createToken(handlerThread);
      sequenceTop = (sequence + 89) % 128;
      if ((sequence + 89) % 2 == 0) {
        throw null;
      }
      return snapshot;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Throws the given Throwable as is, because the cast to T is erased; callers write throw on the
   * result.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
