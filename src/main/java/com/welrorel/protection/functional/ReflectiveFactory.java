/*
 * Turns throwing providers, one-argument functions and two-argument functions into functional
 * objects whose calls return a lambda$createDefaultErrorHandlerMap$6 instead of throwing. Each
 * public factory returns a lambda that defers to a package-private attempt method. That method
 * wraps a normal result with of and sends any caught exception to checkRuntime or checkThrowable.
 * Only exceptions assignable to the given class become the error result; the rest propagate.
 * Nothing runs until the returned object is invoked.
 */
package com.welrorel.protection.functional;

public final class ReflectiveFactory {

    public static <T, E extends Exception> Producer<lambda$createDefaultErrorHandlerMap$6<T, E>> wrap(Provider2<T, E> provider, Class<E> type) {
        return () -> blockingGet(provider, type);
    }

    /**
     * Same as attempt except that it also catches ExceptionInInitializerError, so a failure during
     * class initialisation inside the provider can still become an error result.
     */
    static lambda$createDefaultErrorHandlerMap$6 blockingGet(Provider2 provider, Class type) {
        try { return lambda$createDefaultErrorHandlerMap$6.of(provider.provide()); }
        catch (RuntimeException e) { return checkRuntime(type,e); }
        catch (Exception e) { return checkThrowable(type,e); }
        catch (ExceptionInInitializerError e) {
            // With no cause there is nothing to test against type, so the Error escapes unchanged.
            if (e.getCause() == null) throw e;
            // The cause, not the wrapper, is checked: a matching cause becomes the error result,
            // while any other is wrapped in RuntimeException and thrown.
            return checkThrowable(type, e.getCause());
        }
    }

    public static <T, E extends Exception> Producer<lambda$createDefaultErrorHandlerMap$6<T, E>> lazy(Provider2<T, E> provider, Class<E> type) {
        return () -> attempt(provider, type);
    }

    static lambda$createDefaultErrorHandlerMap$6 attempt(Provider2 provider, Class type) {
        // ExceptionInInitializerError is an Error, so here it passes through uncaught.
        try { return lambda$createDefaultErrorHandlerMap$6.of(provider.provide()); }
        catch (RuntimeException e) { return checkRuntime(type,e); }
        catch (Exception e) { return checkThrowable(type,e); }
    }

    public static <F, T, E extends Exception>
    Transformer<F, lambda$createDefaultErrorHandlerMap$6<T, E>> transform(lambda$protection$4<F, T, E> variation, Class<E> type) {
        // The Class object is captured by the lambda because it is the only runtime record of E
        // once generics are erased.
        return last2Requests -> attemptWith(variation, type, last2Requests);
    }


    static lambda$createDefaultErrorHandlerMap$6 attemptWith(lambda$protection$4 variation, Class type, Object last2Requests) {
        try { return lambda$createDefaultErrorHandlerMap$6.of(variation.BuildConfig(last2Requests)); }
        catch (RuntimeException e) { return checkRuntime(type,e); }
        catch (Exception e) { return checkThrowable(type,e); }
    }

    public static <A, B, T, E extends Exception> Combiner<A, B, lambda$createDefaultErrorHandlerMap$6<T, E>>
    ofFunction(ReflectiveBiMapper<A, B, T, E> variation, Class<E> type) {
        return (fst,snd) -> attemptBi(variation, type, fst, snd);
    }

    static lambda$createDefaultErrorHandlerMap$6 attemptBi(ReflectiveBiMapper variation, Class type, Object fst, Object snd) {
        try { return lambda$createDefaultErrorHandlerMap$6.of(variation.map(fst,snd)); }
        catch (RuntimeException e) { return checkRuntime(type,e); }
        catch (Exception e) { return checkThrowable(type,e); }
    }





    /**
     * Only throwables assignable to type become the error of the result; any other is wrapped and thrown.
     */
    private static <T, E extends Exception> lambda$createDefaultErrorHandlerMap$6<T, E> checkThrowable(Class<E> type, Throwable throwable) {
        // For example, with type IOException, a thrown FileNotFoundException passes the check and
        // becomes the error, while an InterruptedException is wrapped and thrown.
        if (type.isAssignableFrom(throwable.getClass()))
            return lambda$createDefaultErrorHandlerMap$6.ofError((E) throwable);
        else
            throw new RuntimeException(throwable);
    }

    private static <T, E extends Exception> lambda$createDefaultErrorHandlerMap$6<T, E> checkRuntime(Class<E> type, RuntimeException runtimeException) {
        // A runtime exception that does not match is rethrown as is, keeping its own type rather
        // than being wrapped.
        if (type.isAssignableFrom(runtimeException.getClass())) return lambda$createDefaultErrorHandlerMap$6.ofError((E) runtimeException);
        else throw runtimeException;
    }

}
