package com.fenrolor.injectablehelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers for the network code.
 */
public class IOHelper extends InjectableHelper {

    /**
     * Reads the whole stream as UTF-8 text and closes it; a null stream gives null.
     */
    public String toString(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            inputStream.close();
        }
    }
}
