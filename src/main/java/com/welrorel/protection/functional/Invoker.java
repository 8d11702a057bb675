package com.welrorel.protection.functional;

/**
 * Calls a {@link lambda$protection$4}, rethrowing checked exceptions
 * wrapped in a {@link RuntimeException}.
 */
public final class Invoker {

    /**
     * Runtime exceptions pass through unchanged; only checked ones are wrapped in
     * RuntimeException.
     */
    public static <F, T, E extends Exception> T call(lambda$protection$4<? super F, T, E> variation, F last2Requests) {
        try { return variation.BuildConfig(last2Requests); }
        catch (RuntimeException e) { throw e; }
        catch (Exception e) { throw new RuntimeException(e); }
    }
}
