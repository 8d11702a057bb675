package app.tango.runtime;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the protection code's helper classes by their encoded ids and keeps the methods that the
 * callers look up on them, by method id.
 * <p>
 * The encoded class table that the ids point into is not part of this build, and its decoder is not
 * rebuilt: every lookup fails with {@link TypeNotPresentException}, which the callers' own catch
 * blocks pass on to theirs.
 */
public final class ReflectionLoader {

    /** Methods already looked up, by method id. */
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    private ReflectionLoader() {
    }

    /**
     * @return the class with the encoded id {@code (id, offset, key)}
     */
    public static Object loadClass(int id, int offset, char key) {
        throw new TypeNotPresentException("encoded class " + id + "/" + offset, null);
    }
}
