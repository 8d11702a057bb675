package app.tango.o;

import app.tango.runtime.ReflectionLoader;

import java.util.Map;

/**
 * The class loader and method cache of the device checks, under the names their callers use:
 * both stand on {@link ReflectionLoader}.
 */
public final class setBackgroundTintList {

    /** Methods already looked up, by method id. */
    public static final Map<Integer, Object> lambda$protection$2 = ReflectionLoader.methodCache;

    /** The same cache, as other callers name it. */
    public static final Map<Integer, Object> methodCache = ReflectionLoader.methodCache;

    private setBackgroundTintList() {
    }

    /**
     * @return the class with the encoded id {@code (id, offset, key)}; see {@link ReflectionLoader#loadClass}
     */
    public static Object ErrorHandler(int id, int offset, char key) {
        return ReflectionLoader.loadClass(id, offset, key);
    }
}
