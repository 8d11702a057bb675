/*
 * Reads an entire InputStream into a String. It decodes with TextEncoding.CHARSET through an
 * InputStreamReader and copies 4096-char chunks into a StringWriter until read returns -1. The
 * stream is not closed here, so the caller keeps ownership of it. The static counters stateA and
 * stateB are stepped before, during and after the copy.
 */
package app.tango.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public final class StreamText {
    private static int stateA = 1;
    private static int stateB;

    /**
     * Reads stream contents to string.
     *
     * @param input input stream
     * @return content
     * @throws java.io.IOException when stream cannot be read
     */
    public static String readAll(final InputStream input) throws IOException {
        final Writer stringWriter = new StringWriter();
        // A charset-based InputStreamReader replaces malformed input with the replacement
        // character instead of failing. An IOException from the stream propagates to the caller,
        // and an empty stream yields "".
        final Reader inputStreamReader = new InputStreamReader(input, TextEncoding.CHARSET);
        final char[] array = new char[4096];

        int state = stateA;
        // Simplifies to stateA + 31, so the initial stateA of 1 gives 32 and stateB enters the
        // loop at 32.
        int step = ((state ^ 0x1f | state & 0x1f) << 1) - ~-(~state & 0x1f | state & ~0x1f) - 1;
        stateB = step % 128;
        int parity = step % 2;
        int n;
        while ((n = inputStreamReader.read(array)) != -1) {
            int before = stateA;
            int next = ((before | 0x4e) << 1) - (before ^ 0x4e) - 1;
            stateB = next % 128;
            int nextParity = next % 2;
            stringWriter.write(array, 0, n);
            int counter = stateB;
            int flipped = counter & ~0x3f | ~counter & 0x3f;
            int doubled = -(-((counter & 0x3f) << 1));
            int sum = (flipped ^ doubled) + ((doubled & flipped) << 1);
            stateA = sum % 128;
            int sumParity = sum % 2;
        }
        String text = stringWriter.toString();
        int last = stateB;
        int shifted = (last | 0x65) << 1;
        int negated = -(~last & 0x65 | last & ~0x65);
        int total = (shifted ^ negated) + ((negated & shifted) << 1);
        stateA = total % 128;
        if (total % 2 == 0) {
            int fault = 79 / 0;
        }
        return text;
    }
}
