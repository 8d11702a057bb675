/*
 * Reads a battery snapshot. The constructor fetches a system service and a sticky broadcast Intent
 * once, both looked up under names produced by decode. state() turns them into a BatteryState
 * holding the capacity property and a flag computed from one integer extra of that Intent. state
 * and readState share the static counters stateCount and stateSeq, which each call rewrites modulo
 * 128, and their parity chooses between two branches that differ in the decoded key length and in
 * the extra value that sets the flag.
 */
package app.tango.o;

import app.tango.runtime.DecodeState;
import app.tango.runtime.ReflectionLoader;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class BatteryStateReader {
  private static int cursorBase = 1;
  private static int cursor;
  /**
   * Obtained once in the constructor; readState queries its capacity property on each call.
   */
  private final BatteryManager batteryManager;
  /**
   * Intent returned by registerReceiver with a null receiver: a snapshot taken at construction
   * time that is not refreshed later, and null when no matching sticky broadcast exists.
   */
  private final Intent batteryIntent;
  /**
   * stateCount and stateSeq are shared by state and readState; every update is taken modulo 128,
   * so both stay in 0..127.
   */
  private static int stateCount = 1;
  /**
   * Key characters for decode rounds: keyB and keyC drive the update of chars[1], and keyD and
   * keyE drive the update of chars[0].
   */
  private static char keyB = '\u962e';
  private static char keyC = '\ua0e3';
  private static char keyD = '\u7b6a';
  private static char keyE = '\u10e1';
  private static int stateSeq;

  public BatteryStateReader(final Context context) {
    // Decode lengths: the shifted ViewConfiguration terms are zero for the usual small values,
    // which gives 14 for the service name and 37 for the filter action.
    int i = 14;
    i += ViewConfiguration.getFadingEdgeLength() >> 16;
    int i3 = 37;
    i3 += ViewConfiguration.getScrollBarFadeDuration() >> 16;
    Object[] objArr = new Object[1];
    decode("", i, objArr);
    this.batteryManager = (BatteryManager)context.getSystemService(((String)objArr[0]).intern());
    Object[] objArr2 = new Object[1];
    decode("", i3, objArr2);
    // With a null receiver nothing stays registered and only the current sticky Intent is
    // returned, so no unregister is needed.
    this.batteryIntent = context.registerReceiver(null, new IntentFilter(((String)objArr2[0]).intern()));
  }

  private BatteryState readState() {
    stateCount = (stateSeq + 7) % 128;
    boolean z = false;
    // The parity of stateSeq + 7 picks the branch. For example, stateSeq 0 gives 7, which is odd,
    // so the second branch below runs.
    if ((stateSeq + 7) % 2 == 0) {
      // 4: remaining battery capacity in percent
      int q = batteryManager.getIntProperty(4);
      Intent p = batteryIntent;
      // One quarter-second converts to a positive degree value, so the sign term is 1 and the key
      // length is 34.
      double d = CdmaCellLocation.convertQuartSecToDecDegrees(1);
      int i = 34 * (d > 0.0 ? 1 : d == 0.0 ? 0 : -1);
      Object[] objArr = new Object[1];
      decode("", i, objArr);
      // On this branch the flag is set only when the extra equals 5. A missing extra yields -1 and
      // leaves the flag false.
      if (p.getIntExtra(((String)objArr[0]).intern(), -1) == 5) {
        z = true;
        stateCount = (stateSeq + 97) % 128;
      }
      return new BatteryState(q, z);
    }
    int q2 = batteryManager.getIntProperty(4);
    Intent p2 = batteryIntent;
    // Zero quarter-seconds converts to 0.0, so the sign term is 0 and the key length is 6.
    double d2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int i4 = ((d2 > 0.0 ? 1 : d2 == 0.0 ? 0 : -1) + 6);
    Object[] objArr2 = new Object[1];
    decode("", i4, objArr2);
    // Here the flag is set only when the extra equals 2. A missing extra gives -1 and leaves it
    // false.
    if (p2.getIntExtra(((String)objArr2[0]).intern(), -1) == 2) {
      z = true;
      stateCount = (stateSeq + 97) % 128;
    }
    return new BatteryState(q2, z);
  }

  public final BatteryState state() {
    // stateSeq is rewritten from stateCount before readState runs, because readState's branch
    // choice reads it.
    stateSeq = (stateCount + 115) % 128;
    if ((stateCount+115)%2 != 0) {
      readState();
      throw null;
    }
    return readState();
  }

  // Decodes an obfuscated string; each cipher round runs through a reflectively loaded method.
  private static void decode(final String string, int offset, Object[] result) {
    try {
      char[] array = (char[]) (string != null ? string.toCharArray() : string);
      DecodeState cipherState = new DecodeState();
      // The output has the input's length; the caller's offset then sets how many of these
      // characters form the result.
      char[] out = new char[array.length];
      cipherState.index = 0;
      char[] chars = new char[2];
      while (cipherState.index < array.length) {
        int mode = cursorBase;
        cursor = (mode + 99) % 128;
        // The round constant s starts at 58224 and drops by 40503 after each round, wrapping as an
        // int: 58224, then 17721, then -22782.
        int s = 58224;
        int i;
        // The parity of cursorBase + 99 chooses the block layout. The odd case loads one character
        // into both slots and runs 15 rounds; the even case loads two consecutive characters and
        // runs 16 rounds.
        if ((mode+99) % 2 != 0) {
          chars[1] = array[cipherState.index];
          chars[0] = array[cipherState.index];
          i = 1;
        } else {
          chars[0] = array[cipherState.index];
          chars[1] = array[cipherState.index + 1];
          i = 0;
        }
        for (; i < 16; i++) {
          int j = cursor;
          cursorBase = (j + 113) % 128;
          char w = chars[1];
          char v = chars[0];
          // Mixes chars[0] with s, with its left shift by 4 and with keyC masked by the long
          // constant; the char cast keeps only the low 16 bits of that XOR.
          int i5 = v + s ^ (v << 4) + (char) (int) (keyC ^ 0x461accc8a5678bfbL);
          int i6 = v >>> 5;
          char x = keyB;
          char next;
          try {
            Object[] objArr3 = new Object[4];
            objArr3[3] = (int) x;
            objArr3[2] = i6;
            objArr3[1] = i5;
            objArr3[0] = (int) w;
            // Looks up the step method under a fixed key. The first miss loads its class from
            // three computed arguments and caches the method, so later rounds skip loading.
            Object method = ReflectionLoader.methodCache.get(-1216033305);
            if (method == null) {
              method = ((Class) ReflectionLoader.loadClass(34 - TextUtils.indexOf("", "", 0),
                      (ViewConfiguration.getLongPressTimeout() >> 16) + 1927,
                      (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                      .getMethod("", int.class, int.class, int.class, int.class);
              ReflectionLoader.methodCache.put(-1216033305, method);
            }
            next = (Character) ((Method) method).invoke(null, objArr3);
          } catch (final Throwable th) {
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so
            // rethrowing the cause surfaces the original error.
            Throwable th2 = th.getCause();
            if (th2 != null) {
              throw th2;
            }
            throw th;
          }
          chars[1] = next;
          char w2 = chars[0];
          // The second half-round mirrors the first, mixing the new chars[1] with keyE and keyD to
          // replace chars[0], so the two halves must run in this order.
          int i7 = next + s ^ (next << 4) + (char) (int) (keyE ^ 0x461accc8a5678bfbL);
          int i8 = next >>> 5;
          char y = keyD;
          char next2;
          try {
            Object[] objArr4 = new Object[4];
            objArr4[3] = (int) y;
            objArr4[2] = i8;
            objArr4[1] = i7;
            objArr4[0] = (int) w2;
            // This uses the same cache key as the first half-round, so after the first lookup this
            // branch always finds the cached method.
            Object method = ReflectionLoader.methodCache.get(-1216033305);
            if (method == null) {
              int first = (KeyEvent.getMaxKeyCode() >> 16) + 34;
              long cpuTime = android.os.Process.getElapsedCpuTime();
              method = ((Class) ReflectionLoader.loadClass(first,
                      1928 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                      (char) KeyEvent.getDeadChar(0, 0)))
                      .getMethod("", int.class, int.class, int.class, int.class);
              ReflectionLoader.methodCache.put(-1216033305, method);
            }
            next2 = (Character) ((Method) method).invoke(null, objArr4);
          } catch (final Throwable th) {
            Throwable th2 = th.getCause();
            if (th2 != null) {
              throw th2;
            }
            throw th;
          }
          chars[0] = next2;
          s -= 40503;
          cursor = (cursorBase + 51) % 128;
        }
        // Both halves of the block are written at index and index + 1.
        out[cipherState.index] = chars[0];
        out[cipherState.index + 1] = chars[1];
        try {
          // A second cached method receives cipherState twice. It is the only call in this loop
          // that can move cipherState.index forward, so the while loop depends on it to end.
          Object[] objArr5 = {cipherState, cipherState};
          Object method = ReflectionLoader.methodCache.get(-162523820);
          if (method == null) {
            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
            int first = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 19;
            int second = 1494 - TextUtils.lastIndexOf("", '0', 0, 0);
            long uptime = SystemClock.elapsedRealtime();
            method = ((Class) ReflectionLoader.loadClass(first, second,
                    (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 32371)))
                    .getMethod("", Object.class, Object.class);
            ReflectionLoader.methodCache.put(-162523820, method);
          }
          ((Method) method).invoke(null, objArr5);
        } catch (final Throwable th) {
          Throwable th2 = th.getCause();
          if (th2 != null) {
            throw th2;
          }
          throw th;
        }
      }
      // Only the first offset characters become the result; any decoded characters after them are
      // dropped.
      result[0] = new String(out, 0, offset);
    } catch (Throwable thrown) {
      // Rethrows every failure, checked ones included, even though the method has no throws
      // clause.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
   * RuntimeException return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
