package app.tango.util;

import app.tango.runtime.DecodeCursor;
import app.tango.runtime.ReflectionLoader;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Method;

public final class JsonTokenizer {
    // Rolling counters that select the branch taken in each method.
    private static int cursorA;
    private static int cursorB = 1;
    private static int lastState;
    private static int nextState = 1;
    private static char[] keyChars = {};
    private static boolean flagReverseB = true;
    private static boolean flagReverseD = true;
    private static int keyOffset = 446087600;
    private static char maskChar = '\ub027';
    private static int maskInt = -662261721;
    private static long maskLong = -7810332159163395556L;
    private final Reader input;
    private boolean endReached;
    private boolean pushedBack;
    private char lastChar;
    private long position;
    private long column;
    private long savedColumn;
    private long line;

    
    private JsonTokenizer(Reader input) {
        if (!input.markSupported()) {
            input = new BufferedReader(input);
        }
        this.input = input;
        this.endReached = false;
        this.pushedBack = false;
        this.lastChar = '\u0000';
        this.position = 0;
        this.column = 1;
        this.savedColumn = 0;
        this.line = 1;
    }
    
    
    public JsonTokenizer(String input) {
        this(new StringReader(input));
    }
    
    
    /**
     * Pushes the last read character back so that the next read returns it again.
     */
    public final void expectEnd() throws JsonParseException {
        int state = lastState + 17;
        nextState = state % 128;
        check: {
            if (state % 2 == 0) {
                boolean pushed = this.pushedBack;
                int trap = 51 / 0;
                if (pushed) {
                    break check;
                }
            } else if (this.pushedBack) {
                break check;
            }
            if (this.position > 0) {
                this.unread();
                this.pushedBack = true;
                this.endReached = false;
                state = lastState + 105;
                nextState = state % 128;
                return;
            }
        }
        Object[] objstrs = new Object[1];
        decryptString(null, null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", objstrs);
        String string = ((String) objstrs[0]).intern();
        throw new JsonParseException(string);
    }
    
    private void unread() {
        this.position--;
        char previous = this.lastChar;
        if (previous != '\r') {
            int state = lastState;
            nextState = (state + 53) % 128;
            if (previous != '\n') {
                if (this.column > 0) {
                    this.column--;
                }
                state += 81;
                nextState = state % 128;
                if (state % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
        }
        this.line--;
        this.column = this.savedColumn;
        int state = lastState + 61;
        nextState = state % 128;
        if (state % 2 == 0) {
            int trap = 71 / 0;
        }
    }

    
    private boolean isAtEnd() {
        int state = nextState;
        lastState = (state + 89) % 128;
        if (this.endReached && !this.pushedBack) {
            state += 37;
            lastState = state % 128;
            return true;
        }
        return false;
    }
    
    private char readChar() throws JsonParseException {
        int result;
        if (!this.pushedBack) {
            try {
                result = this.input.read();
            } catch (IOException e) {
                throw new JsonParseException(e);
            }
        } else {
            int state = lastState + 87;
            nextState = state % 128;
            this.pushedBack = false;
            result = this.lastChar;
        }

        if (result <= 0) {
            int state = lastState + 51;
            int next = state % 128;
            nextState = next;
            if (state % 2 == 0) {
                this.endReached = false;
            } else {
                this.endReached = true;
            }
            next += 93;
            lastState = next % 128;
            return '\u0000';
        }

        trackChar(result);
        this.lastChar = (char) result;

        return lastChar;
    }



    private void trackChar(int c) {
        if (c > 0) {
            int state = lastState;
            nextState = (state + 87) % 128;
            this.position++;
            if (c == '\r') {
                this.line++;
                this.savedColumn = this.column;
                this.column = 0;
                return;
            }
            if (c == '\n') {
                state += 99;
                nextState = state % 128;
                if (state % 2 == 0 ? this.lastChar != '8' : this.lastChar != '\r') {
                    this.line++;
                    this.savedColumn = this.column;
                }
                this.column = 0;
                return;
            }
            this.column++;
        }
    }
    
    
    private String readHex4() throws JsonParseException {
        int state = nextState + 43;
        lastState = state % 128;
        char[] a;
        int i;
        if (state % 2 != 0) {
            a = new char[5];
            i = 1;
        } else {
            a = new char[4];
            i = 0;
        }
        while (i < 4) {
            int step = lastState + 23;
            nextState = step % 128;
            if (step % 2 == 0) {
                a[i] = this.readChar();
                boolean end = this.isAtEnd();
                int trap = 82 / 0;
                if (!end) {
                    i++;
                    continue;
                }
            } else {
                a[i] = this.readChar();
                if (!this.isAtEnd()) {
                    i++;
                    continue;
                }
            }
            int key = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            float length = PointF.length(0.0F, 0.0F);
            char c = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] objstrs = new Object[1];
            decryptLiteral(key, "", "", c, "", objstrs);
            throw this.error(((String) objstrs[0]).intern());
        }
        return new String(a);
    }
    
    
    public final char nextNonWhitespace() throws JsonParseException {
        char c;
        do {
            c = this.readChar();
            if (c == '\u0000') {
                break;
            }
            int state = lastState + 75;
            nextState = state % 128;
        } while (c <= ' ');
        int state = lastState + 117;
        nextState = state % 128;
        if (state % 2 == 0) {
            int trap = 49 / 0;
        }
        return c;
    }
    
    
    /**
     * Reads a quoted string up to the closing quote, resolving escape sequences.
     */
    private String readString(char q) throws JsonParseException {
        StringBuilder sb = new StringBuilder();
        int state = nextState + 91;
        lastState = state % 128;

        while (true) {
            char c = this.readChar();
            if (c == '\u0000' || c == '\n' || c == '\r') {
                break;
            } else if (c == '\\') {
                char cc = this.readChar();
                switch (cc) {
                    case 't':
                        sb.append('\t');
                        break;
                    case 'b':
                        sb.append('\b');
                        break;
                    case 'n':
                        sb.append('\n');
                        break;
                    case 'r':
                        sb.append('\r');
                        break;
                    case 'f':
                        sb.append('\f');
                        break;
                    case 'u':
                        try {
                            int a = Integer.parseInt(this.readHex4(), 16);
                            sb.append((char) a);
                        } catch (NumberFormatException e) {
                            Object[] objstrs = new Object[1];
                            decryptLiteral(View.combineMeasuredStates(0, 0) + 1676495028, "", "", (char) (24765 + Color.red(0)), "", objstrs);
                            String assemble = ((String) objstrs[0]).intern();
                            throw this.error(assemble, e);
                        }
                        break;
                    case '"':
                    case '\'':
                    case '\\':
                    case '/':
                        sb.append(cc);
                        break;
                    default:
                        Object[] objstrs = new Object[1];
                        decryptLiteral((ViewConfiguration.getEdgeSlop() >> 16) + 1676495028, "", "", (char) (24765 - View.MeasureSpec.getMode(0)), "", objstrs);
                        String assemble = ((String) objstrs[0]).intern();
                        throw this.error(assemble);
                }
            } else if (c == q) {
                int step = lastState + 7;
                nextState = step % 128;
                if (step % 2 == 0) {
                    sb.toString();
                    ((Object) null).hashCode();
                    throw null;
                }
                return sb.toString();
            } else {
                sb.append(c);
            }
        }
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] objstrs = new Object[1];
        decryptLiteral(-2093794409 - TextUtils.getOffsetAfter("", 0), "", "",
                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2620), "", objstrs);
        String assemble = ((String) objstrs[0]).intern();
        throw this.error(assemble);
    }
    
    /**
     * Reads a single value: a quoted string, an array, an object or a literal.
     */
    public final Object readValue() throws JsonParseException {
        int state = nextState + 93;
        lastState = state % 128;
        char c;
        if (state % 2 != 0) {
            c = this.nextNonWhitespace();
            int trap = 4 / 0;
        } else {
            c = this.nextNonWhitespace();
        }
        if (c == '"' || c == '\'') {
            return this.readString(c);
        } else if (c == '[') {
            this.expectEnd();
            return new JsonArrayNode(this);
        } else if (c == '{') {
            this.expectEnd();
            return new JsonObjectNode(this);
        }

        StringBuilder sb = new StringBuilder();
        for (; c >= ' '; c = this.readChar()) {
            int step = nextState + 79;
            lastState = step % 128;
            Object[] objstrs = new Object[1];
            decryptString(null, null, 126 - (byte) KeyEvent.getModifierMetaStateMask(), "", objstrs);
            String string = ((String) objstrs[0]).intern();
            if (string.indexOf(c) >= 0) {
                break;
            }
            sb.append(c);
        }

        if (!this.endReached) {
            this.expectEnd();
        }

        String result = sb.toString().trim();

        if (!"".equals(result)) {
            return JsonObjectNode.parseLiteral(result);
        } else {
            Object[] objstrs = new Object[1];
            decryptLiteral(TextUtils.lastIndexOf("", '0', 0) - 1649116474, "", "", (char) (51853 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), "", objstrs);
            String assemble = ((String) objstrs[0]).intern();
            throw this.error(assemble);
        }
    }
    
    public final JsonParseException error(String message) {
        JsonParseException exception = new JsonParseException(message + this.toString());
        int state = nextState + 3;
        lastState = state % 128;
        return exception;
    }
    
    private JsonParseException error(String message, Throwable e) {
        JsonParseException exception = new JsonParseException(message + this.toString(), e);
        int state = nextState + 23;
        lastState = state % 128;
        return exception;
    }

    
    @Override
    public final String toString() {
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      Object[] objstrs = new Object[1];
      decryptLiteral(ViewConfiguration.getLongPressTimeout() >> 16, "", "",
              (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 49490), "", objstrs);
      String assembleA = ((String) objstrs[0]).intern();

      Object[] objstrss = new Object[1];
      decryptString(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", objstrss);
      String assembleB = ((String) objstrss[0]).intern();

      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      Object[] objstrsss = new Object[1];
      decryptLiteral(Color.blue(0), "", "",
              (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1611), "", objstrsss);
      String assembleC = ((String) objstrsss[0]).intern();

      Object[] objstrssss = new Object[1];
      decryptString(null, null, 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", objstrssss);
      String assembleD = ((String) objstrssss[0]).intern();

        String result = assembleA
		+ this.position
		+ assembleB
                + this.column + assembleC + this.line + assembleD;
        int state = lastState + 79;
        nextState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Decodes an obfuscated string and stores it in objArray[0].
     */
    private static void decryptString(String stringFirstInput, int[] intInput, int intToInt, String stringSecondInput, Object[] objArray) {
        try {
            byte[] byteArrayInstance = null;
            if (stringSecondInput != null) {
                int state = cursorA + 53;
                cursorB = state % 128;
                byteArrayInstance = stringSecondInput.getBytes("");
            }

            char[] charArrayFirst = null;
            if (stringFirstInput != null) {
                int state = cursorA + 47;
                cursorB = state % 128;
                charArrayFirst = stringFirstInput.toCharArray();
            }
            DecodeCursor cursor = new DecodeCursor();
            char[] charArrayOne = keyChars;
            if (charArrayOne != null) {
                int base = cursorA;
                int state = base + 37;
                cursorB = state % 128;
                int length = charArrayOne.length;
                char[] charArrayTwo = new char[length];
                state = base + 55;
                cursorB = state % 128;
                int i = 0;
                while (i < length) {
                    int step = cursorB + 21;
                    cursorA = step % 128;
                    if (step % 2 != 0) {
                        char c = charArrayOne[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionLoader.methodCache.get(-1476249362);
                            if (method == null) {
                                method = ((Class) ReflectionLoader.loadClass(20
                                        - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        1846 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (char) ((android.os.Process.myPid() >> 22) + 13608))).getMethod("", int.class);
                                ReflectionLoader.methodCache.put(-1476249362, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        charArrayTwo[i] = charValue;
                        i >>= 1;
                        continue;
                    }
                    char c = charArrayOne[i];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionLoader.methodCache.get(-1476249362);
                        if (method == null) {
                            int classKey = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionLoader.loadClass(classKey,
                                    1847 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13607)))
                                    .getMethod("", int.class);
                            ReflectionLoader.methodCache.put(-1476249362, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    charArrayTwo[i] = charValue;
                    i++;
                }
                charArrayOne = charArrayTwo;
            }

            int intCast = keyOffset;
            int intValue;
            try {
                Object[] args = {intCast};
                Object method = ReflectionLoader.methodCache.get(-1927004317);
                if (method == null) {
                    method = ((Class) ReflectionLoader.loadClass(34 - View.getDefaultSize(0, 0),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 1927, (char) View.combineMeasuredStates(0, 0)))
                            .getMethod("", int.class);
                    ReflectionLoader.methodCache.put(-1927004317, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            if (flagReverseD) {
                cursor.length = byteArrayInstance.length;
                char[] charArrayText = new char[cursor.length];
                cursor.index = 0;
                int state = cursorB + 89;
                cursorA = state % 128;

                while (cursor.index < cursor.length) {
                    int step = cursorB + 19;
                    cursorA = step % 128;
                    if (step % 2 != 0) {
                        charArrayText[cursor.index]
                                = (char) (charArrayOne[byteArrayInstance[cursor.length % cursor.index] * intToInt] >> intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionLoader.methodCache.get(1659753193);
                            if (method == null) {
                                method = ((Class) ReflectionLoader.loadClass(TextUtils.lastIndexOf("", '0', 0) + 37,
                                        2230 - TextUtils.lastIndexOf("", '0'), (char) TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionLoader.methodCache.put(1659753193, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        continue;
                    }
                    charArrayText[cursor.index]
                            = (char) (charArrayOne[byteArrayInstance[cursor.length - 1 - cursor.index] + intToInt] - intValue);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionLoader.methodCache.get(1659753193);
                        if (method == null) {
                            int classKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 36;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionLoader.loadClass(classKey,
                                    2230 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionLoader.methodCache.put(1659753193, method);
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

                objArray[0] = new String(charArrayText);
                return;
            }
            if (flagReverseB) {
                cursor.length = charArrayFirst.length;
                char[] charArrayText = new char[cursor.length];
                cursor.index = 0;

                while (cursor.index < cursor.length) {
                    int step = cursorB + 61;
                    cursorA = step % 128;
                    if (step % 2 != 0) {
                        charArrayText[cursor.index]
                                = (char) (charArrayOne[charArrayFirst[cursor.length % 1 / cursor.index] << intToInt] - intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionLoader.methodCache.get(1659753193);
                            if (method == null) {
                                int classKey = TextUtils.indexOf("", '0', 0) + 37;
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionLoader.loadClass(classKey,
                                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2231,
                                        (char) View.resolveSizeAndState(0, 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionLoader.methodCache.put(1659753193, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        continue;
                    }
                    charArrayText[cursor.index]
                            = (char) (charArrayOne[charArrayFirst[cursor.length - 1 - cursor.index] - intToInt] - intValue);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionLoader.methodCache.get(1659753193);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionLoader.loadClass((zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) + 35,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 2231, (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionLoader.methodCache.put(1659753193, method);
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
                String text = new String(charArrayText);
                int state = cursorA + 91;
                cursorB = state % 128;
                objArray[0] = text;
                return;
            }
            cursor.length = intInput.length;
            char[] charArrayText = new char[cursor.length];
            cursor.index = 0;

            while (cursor.index < cursor.length) {
                charArrayText[cursor.index]
                        = (char) (charArrayOne[intInput[cursor.length - 1 - cursor.index] - intToInt] - intValue);
                cursor.index++;
            }

            objArray[0] = new String(charArrayText);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Decodes an obfuscated string literal and stores it in objArray[0].
     */
    private static void decryptLiteral(int intInput, String stringFirstInput, String stringSecondInput, char charInput, String stringThirdInput, Object[] objArray) {
        try {
            int state = cursorA + 15;
            cursorB = state % 128;
            char[] charArrayText = null;
            if (stringThirdInput != null) {
                charArrayText = stringThirdInput.toCharArray();
                state = cursorA + 91;
                cursorB = state % 128;
            }
            char[] charArrayKey = stringSecondInput != null ? stringSecondInput.toCharArray() : null;
            char[] charArrayIv = null;
            if (stringFirstInput != null) {
                state = cursorB + 63;
                cursorA = state % 128;
                charArrayIv = stringFirstInput.toCharArray();
            }

            KeystreamState keystream = new KeystreamState();
            char[] ivBuffer = new char[charArrayIv.length];
            char[] keyBuffer = new char[charArrayKey.length];

            System.arraycopy(charArrayIv, 0, ivBuffer, 0, ivBuffer.length);
            System.arraycopy(charArrayKey, 0, keyBuffer, 0, keyBuffer.length);

            ivBuffer[0] ^= charInput;
            keyBuffer[2] += (char) intInput;

            int textLength = charArrayText.length;
            char[] result = new char[textLength];
            keystream.index = 0;
            while (keystream.index < textLength) {
                int intA;
                try {
                    Object[] args = {keystream};
                    Object method = ReflectionLoader.methodCache.get(-291663198);
                    if (method == null) {
                        int classKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 50;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionLoader.loadClass(classKey,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 956,
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18012)))
                                .getMethod("", Object.class);
                        ReflectionLoader.methodCache.put(-291663198, method);
                    }
                    intA = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intB;
                try {
                    Object[] args = {keystream};
                    Object method = ReflectionLoader.methodCache.get(-55994286);
                    if (method == null) {
                        method = ((Class) ReflectionLoader.loadClass(Gravity.getAbsoluteGravity(0, 0) + 19,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1788,
                                (char) (30806 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                                .getMethod("", Object.class);
                        ReflectionLoader.methodCache.put(-55994286, method);
                    }
                    intB = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int i = ivBuffer[keystream.index % 4] * 32718;
                char charA = keyBuffer[intA];
                try {
                    Object[] args = {keystream, i, (int) charA};
                    Object method = ReflectionLoader.methodCache.get(-1869320953);
                    if (method == null) {
                        method = ((Class) ReflectionLoader.loadClass(Color.blue(0) + 33,
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1204,
                                (char) (ImageFormat.getBitsPerPixel(0) + 23945)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionLoader.methodCache.put(-1869320953, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                i = ivBuffer[intB] * 32718;
                charA = keyBuffer[intA];
                char charB;
                try {
                    Object[] args = {i, (int) charA};
                    Object method = ReflectionLoader.methodCache.get(-1607158231);
                    if (method == null) {
                        method = ((Class) ReflectionLoader.loadClass(28 - TextUtils.getCapsMode("", 0, 0),
                                311 - (android.os.Process.myPid() >> 22), (char) Color.argb(0, 0, 0, 0)))
                                .getMethod("", int.class, int.class);
                        ReflectionLoader.methodCache.put(-1607158231, method);
                    }
                    charB = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                keyBuffer[intB] = charB;
                ivBuffer[intB] = keystream.value;
                int index = keystream.index;
                char textChar = charArrayText[keystream.index];
                result[index] = (char) (int) (ivBuffer[intB] ^ textChar ^ (maskLong ^ 0xcb43f566d886b027L)
                        ^ (int) (maskInt ^ 0xcb43f566d886b027L) ^ (char) (int) (maskChar ^ 0xcb43f566d886b027L));
                keystream.index++;
            }

            objArray[0] = new String(result);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
