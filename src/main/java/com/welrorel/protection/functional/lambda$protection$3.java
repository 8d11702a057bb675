package com.welrorel.protection.functional;

/**
 * Turns suppliers that may fail into suppliers of a {@link lambda$createDefaultErrorHandlerMap$6}
 * that holds either the value or the failure.
 */
public final class lambda$protection$3 {

    private lambda$protection$3() {
    }

    /**
     * The supplier runs again on every call of the returned one; no result is kept. A failure of
     * {@code type} becomes the error of the result; any other failure is passed on.
     */
    public static <T, E extends Exception> setSubclassErrorHandlingOn<lambda$createDefaultErrorHandlerMap$6<T, E>> BuildConfig(
            lambda$protection$0<T> supplier, Class<E> type) {
        return () -> attempt(supplier, type);
    }

    private static <T, E extends Exception> lambda$createDefaultErrorHandlerMap$6<T, E> attempt(
            lambda$protection$0<T> supplier, Class<E> type) {
        try {
            return lambda$createDefaultErrorHandlerMap$6.of(supplier.protection());
        } catch (RuntimeException e) {
            if (type.isInstance(e)) {
                return lambda$createDefaultErrorHandlerMap$6.ofError(type.cast(e));
            }
            throw e;
        } catch (Exception e) {
            if (type.isInstance(e)) {
                return lambda$createDefaultErrorHandlerMap$6.ofError(type.cast(e));
            }
            throw new RuntimeException(e);
        }
    }
}
