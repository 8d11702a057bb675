package app.tango.security;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bytes to a stream in an encoded form, as {@link HexEncoder} does.
 */
public interface Encoder {

    /**
     * Encodes {@code length} bytes of {@code data} from {@code offset} onto {@code out}.
     *
     * @return the number of characters written
     */
    int encode(byte[] data, int offset, int length, OutputStream out) throws IOException;
}
