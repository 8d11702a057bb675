package app.tango.internal;

import java.nio.charset.Charset;

/**
 * The charset that the protection code turns its texts into bytes with, and back.
 */
public final class TextEncoding {

    /** UTF-8. */
    public static final Charset CHARSET = Charset.forName("UTF-8");

    private TextEncoding() {
    }
}
