/*
 * Builds a setOnHoverListener when an instance is constructed: it reads a text file line by line,
 * splits each line once at a separator, and sends the values of four recognised keys to one of two
 * listener methods. ErrorHandler then hands that listener out. Every string it needs (the file
 * path, the separator, the key names and the error prefix) comes from decode. decode expands the
 * encodedKeys table through a reflected method and runs pairs of ints through a 16-round Feistel
 * network. The static counters are shared, mutable state that both methods update on every call.
 */
package app.tango.o;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrorel.protection.functional.Receiver;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public final class setSubclassErrorHandlingOn {
    /**
     * sequenceA and sequenceB are rewritten in decode as (other + constant) % 128, so after the
     * first update they stay within 0..127; for example sequenceA 0 gives 105, which becomes
     * sequenceB.
     */
    private static int sequenceA;
    private static int sequenceB = 1;
    /**
     * counter and previousCounter are updated the same way (% 128) by both ErrorHandler and
     * createListener, so they track calls across both methods.
     */
    private static int counter;
    private static int previousCounter = 1;
    /**
     * Eighteen ints that decode passes one by one through the reflected "t" method to build its
     * subkey table: entries 0..15 are used once per round and entries 16 and 17 in the final
     * whitening step.
     */
    private static int[] encodedKeys = {-1801174807, -769768911, -1000451340, 695602782, -1676157978, -489576161, 1785894314, -803128038, 1944409488, -1153232278, 280452453, 1255589869, -1169400021, 520376528, 1245796456, 1465669399, 158967228, 11815788};
    /**
     * Set once by the constructor, so each instance keeps the listener from its own read of the
     * file.
     */
    private final setOnHoverListener listener;

    /**
     * Returns the listener built in the constructor. Example: with counter 0, i is 3 and
     * previousCounter becomes 3; then i2 is 30 and counter becomes 30.
     */
    public final setOnHoverListener ErrorHandler() {
        int i = counter + 3;
        int i2 = i % 128;
        previousCounter = i2;
        if (i % 2 == 0) {
            throw null;
        }
        setOnHoverListener setonhoverlistener = this.listener;
        i2 += 27;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 1 / 0;
        }
        return setonhoverlistener;
    }

    /**
     * Each new instance reads and parses the file again, because createListener runs on every
     * construction.
     */
    public setSubclassErrorHandlingOn() {
        this.listener = createListener();
    }

    // Reads "key: value" style lines from a file and hands the values of the known keys to the listener.
    private static setOnHoverListener createListener() {
        // The listener is created before any I/O so it can be returned with nothing set when the
        // file can't be opened or read and the IOException below is caught.
        setOnHoverListener setonhoverlistener = new setOnHoverListener();
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] pathResult = new Object[1];
            // getElapsedCpuTime reduced to its sign gives 14 - 1 = 13 once the process has used
            // CPU time, so 13 of the 16 decoded characters form the path.
            decode(new int[]{1038722674, -1971785123, 1643406624, 867445639, 1538314414, -1260890701, 395395177, 419586074}, 14 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), pathResult);
            String path = ((String) pathResult[0]).intern();
            // try-with-resources closes the reader even when parsing throws part-way through the
            // file.
            try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
                String readLine = reader.readLine();
                while (readLine != null) {
                    // The split limit depends on the parity of counter + 37; for example, counter
                    // 0 gives 37, which is odd, so the second branch splits with limit 2 and
                    // everything after the first separator stays in split[1].
                    int i = counter + 37;
                    previousCounter = i % 128;
                    int i2 = i % 2;
                    String[] split;
                    Object[] separator = new Object[1];
                    if (i2 == 0) {
                        decode(new int[]{-1097000626, 642365865}, TextUtils.indexOf("", ""), separator);
                        split = readLine.split(((String) separator[0]).intern(), 5);
                    } else {
                        decode(new int[]{-1097000626, 642365865}, 1 - TextUtils.indexOf("", ""), separator);
                        split = readLine.split(((String) separator[0]).intern(), 2);
                    }
                    // A line with no separator yields one element and is skipped, as is a line
                    // that is only whitespace.
                    if (split.length > 1) {
                        String trim = split[0].trim();
                        String trim2 = split[1].trim();
                        int kind = -1;
                        Object[] name = new Object[1];
                        // The switch on hashCode only narrows the choice; the equals check on the
                        // decoded name confirms the key, because different strings can share a
                        // hash. A key that matches nothing leaves kind at -1, so the line has no
                        // effect.
                        switch (trim.hashCode()) {
                            case -1509145992: {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                decode(new int[]{-1386844381, -1994753004, 1190792902, 1873628177, -459904218, 298409156, 1508749631, 1913705210}, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 15, name);
                                if (trim.equals(((String) name[0]).intern())) {
                                    kind = 1;
                                }
                                break;
                            }
                            case -1085970574: {
                                // MeasureSpec.getMode(0) is 0, so the key name here is 9
                                // characters long.
                                decode(new int[]{787664098, 1604747766, -908857794, -610832956, 1583932290, 403707119}, 9 - View.MeasureSpec.getMode(0), name);
                                if (trim.equals(((String) name[0]).intern())) {
                                    // Whichever parity counter has, kind ends up 0 or 1, and both
                                    // of those values route to the same listener call below.
                                    int i3 = previousCounter + 31;
                                    counter = i3 % 128;
                                    kind = i3 % 2 == 0 ? 0 : 1;
                                }
                                break;
                            }
                            case 1256489867: {
                                decode(new int[]{-1386844381, -1994753004, -1789176361, 917504306}, 8 - KeyEvent.keyCodeFromString(""), name);
                                if (trim.equals(((String) name[0]).intern())) {
                                    int i3 = counter + 13;
                                    previousCounter = i3 % 128;
                                    int i4 = i3 % 2;
                                    kind = 3;
                                }
                                break;
                            }
                            case 2046689570: {
                                decode(new int[]{-806836923, -1675411728, 575571115, 1554685366, -136783132, -109649884}, (ViewConfiguration.getEdgeSlop() >> 16) + 10, name);
                                if (trim.equals(((String) name[0]).intern())) {
                                    kind = 2;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        // Kinds 0 and 1 go to BuildConfig and kinds 2 and 3 go to ErrorHandler. A
                        // key repeated in the file triggers the call again, so the values arrive
                        // in file order.
                        if (kind == 0 || kind == 1) {
                            setonhoverlistener.BuildConfig(trim2);
                        } else if (kind == 2 || kind == 3) {
                            setonhoverlistener.ErrorHandler(trim2);
                        }
                    }
                    readLine = reader.readLine();
                }
            }
        } catch (IOException e) {
            // Open and read failures are reported as a decoded prefix followed by the exception
            // message, passed to a shared Receiver instead of being thrown.
            Receiver receiver = lambda$createDefaultErrorHandlerMap$6.ErrorHandler;
            StringBuilder sb = new StringBuilder();
            Object[] message = new Object[1];
            decode(new int[]{1752479348, -1461830610, -1808231800, -71714170, 754572004, -282373911, -160725541, 1425476456, -1586526106, -2043611576, -791635681, -393904137, 666317760, 1276535655, 517792323, 557986444, 1955994513, -1677229228}, 34 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), message);
            sb.append(((String) message[0]).intern());
            sb.append(e.getMessage());
            receiver.accept(sb.toString());
        }
        return setonhoverlistener;
    }

    // Decodes the packed int blocks into a string of the given length and stores it in out[0].
    private static void decode(int[] iArr, int i, Object[] objArr) {
        try {
            // setLayerPaint carries the block state between steps: left and right hold the two
            // 32-bit halves and position holds the index of the current int pair in iArr.
            setLayerPaint setlayerpaint = new setLayerPaint();
            char[] cArr = new char[4];
            // Each input int expands to two chars, so 8 ints give 16 chars; the length argument i
            // later trims this buffer.
            char[] cArr5 = new char[iArr.length * 2];
            int[] iArr2 = encodedKeys;
            if (iArr2 != null) {
                int length = iArr2.length;
                int[] iArr3 = new int[length];
                for (int i5 = 0; i5 < length; i5++) {
                    int i6 = sequenceA + 105;
                    sequenceB = i6 % 128;
                    int i8 = i6 % 2;
                    int i9 = iArr2[i5];
                    int decodedKey;
                    try {
                        Object[] args = {i9};
                        // The reflected Method is looked up once per cache key and reused on later
                        // calls. In the catch, throwing getCause() unwraps the reflection wrapper
                        // so the callee's own exception propagates.
                        Object method = setBackgroundTintList.methodCache.get(1633223437);
                        if (method == null) {
                            method = ((Class) setBackgroundTintList.ErrorHandler((ViewConfiguration.getDoubleTapTimeout() >> 16) + 19, Color.red(0) + 1670, (char) (TextUtils.lastIndexOf("", '0', 0) + 2966))).getMethod("t", int.class);
                            setBackgroundTintList.methodCache.put(1633223437, method);
                        }
                        decodedKey = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    iArr3[i5] = decodedKey;
                }
                iArr2 = iArr3;
            }
            // iArr4 is sized from the first pass and filled by the arraycopy below from the second
            // pass's results in iArr5.
            int length2 = iArr2.length;
            int[] iArr4 = new int[length2];
            int[] iArr5 = encodedKeys;
            if (iArr5 != null) {
                int length3 = iArr5.length;
                int[] iArr6 = new int[length3];
                for (int i13 = 0; i13 < length3; i13++) {
                    int i14 = iArr5[i13];
                    int decodedKey;
                    try {
                        Object[] args = {i14};
                        Object method = setBackgroundTintList.methodCache.get(1633223437);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) setBackgroundTintList.ErrorHandler((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 19, 1670 - KeyEvent.normalizeMetaState(0), (char) (2965 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))).getMethod("t", int.class);
                            setBackgroundTintList.methodCache.put(1633223437, method);
                        }
                        decodedKey = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    iArr6[i13] = decodedKey;
                }
                iArr5 = iArr6;
            }
            System.arraycopy(iArr5, 0, iArr4, 0, length2);
            setlayerpaint.position = 0;
            int i15 = sequenceB + 59;
            sequenceA = i15 % 128;
            int i16 = i15 % 2;
            // Each iteration handles one pair of ints, a 64-bit block, and writes four chars.
            // position is changed only through the reflected calls that receive setlayerpaint.
            while (setlayerpaint.position < iArr.length) {
                int i17 = sequenceB + 55;
                sequenceA = i17 % 128;
                int i23 = i17 % 2;
                // Each int is split into its high and low 16-bit halves and then put back
                // together. For example, 0x00010002 becomes chars 1 and 2, which give left =
                // 0x10002.
                cArr[0] = (char) (iArr[setlayerpaint.position] >> 16);
                cArr[1] = (char) iArr[setlayerpaint.position];
                cArr[2] = (char) (iArr[setlayerpaint.position + 1] >> 16);
                cArr[3] = (char) iArr[setlayerpaint.position + 1];
                setlayerpaint.left = (cArr[0] << 16) + cArr[1];
                setlayerpaint.right = (cArr[2] << 16) + cArr[3];
                setLayerPaint.BuildConfig(iArr4);
                // Sixteen Feistel rounds: left is XORed with subkey i18, the round value comes
                // from BuildConfig and the reflected "q", then the halves swap so the old right
                // becomes left.
                for (int i18 = 0; i18 < 16; i18++) {
                    int i19 = sequenceA + 3;
                    sequenceB = i19 % 128;
                    int i24 = i19 % 2;
                    setlayerpaint.left ^= iArr4[i18];
                    int BuildConfig = setLayerPaint.BuildConfig(setlayerpaint.left);
                    int roundResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = setlayerpaint;
                        args[2] = setlayerpaint;
                        args[1] = BuildConfig;
                        args[0] = setlayerpaint;
                        Object method = setBackgroundTintList.methodCache.get(1285191492);
                        if (method == null) {
                            int classIndex = 29 - (ViewConfiguration.getEdgeSlop() >> 16);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) setBackgroundTintList.ErrorHandler(classIndex, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1156, (char) (View.resolveSize(0, 0) + 7293))).getMethod("q", Object.class, int.class, Object.class, Object.class);
                            setBackgroundTintList.methodCache.put(1285191492, method);
                        }
                        roundResult = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    setlayerpaint.left = setlayerpaint.right;
                    setlayerpaint.right = roundResult;
                }
                // This swap undoes the swap from the last round before the halves are whitened
                // with subkeys 16 and 17, which are used only here.
                int i20 = setlayerpaint.left;
                setlayerpaint.left = setlayerpaint.right;
                setlayerpaint.right = i20;
                setlayerpaint.right ^= iArr4[16];
                setlayerpaint.left ^= iArr4[17];
                int i21 = setlayerpaint.left;
                int i22 = setlayerpaint.right;
                // The unsigned shift keeps the high half's bits intact, so each result int turns
                // back into two 16-bit chars.
                cArr[0] = (char) (setlayerpaint.left >>> 16);
                cArr[1] = (char) setlayerpaint.left;
                cArr[2] = (char) (setlayerpaint.right >>> 16);
                cArr[3] = (char) setlayerpaint.right;
                setLayerPaint.BuildConfig(iArr4);
                // Output chars are placed at position*2, so the block at int index p fills chars
                // 2p to 2p+3 and lines up with the input ints.
                cArr5[setlayerpaint.position * 2] = cArr[0];
                cArr5[(setlayerpaint.position * 2) + 1] = cArr[1];
                cArr5[(setlayerpaint.position * 2) + 2] = cArr[2];
                cArr5[(setlayerpaint.position * 2) + 3] = cArr[3];
                try {
                    Object[] args = {setlayerpaint, setlayerpaint};
                    Object method = setBackgroundTintList.methodCache.get(-1673792629);
                    if (method == null) {
                        method = ((Class) setBackgroundTintList.ErrorHandler(19 - View.MeasureSpec.getSize(0), 1079 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) KeyEvent.keyCodeFromString(""))).getMethod("v", Object.class, Object.class);
                        setBackgroundTintList.methodCache.put(-1673792629, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first i chars are kept. For example, 8 input ints give 16 chars, and i = 13
            // drops the last 3.
            objArr[0] = new String(cArr5, 0, i);
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, leaves decode unchanged even though decode
            // declares no exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is thrown as-is; the
     * RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
