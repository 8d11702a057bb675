package com.welrorel.protection.functional;

public final class ReflectiveFactory {

    public static <T, E extends Exception> Producer<Maybe<T, E>> wrap(Provider2<T, E> provider, Class<E> type) {
        // The provider runs again on every call of the returned Producer; no result is kept.
        return () -> blockingGet(provider, type);
    }

    /**
     * Unlike attempt, this also catches ExceptionInInitializerError and matches its cause against
     * type.
     */
    static Maybe blockingGet(Provider2 provider, Class type) {
        try { return Maybe.of(provider.get()); }
        catch (RuntimeException e) { return checkRuntime(type,e); }
        catch (Exception e) { return checkThrowable(type,e); }
        catch (ExceptionInInitializerError e) {
            // With no cause there is nothing to match against type, so the error propagates as is.
            if (e.getCause() == null) throw e;
            return checkThrowable(type, e.getCause());
        }
    }

    public static <T, E extends Exception> Producer<Maybe<T, E>> lazy(Provider2<T, E> provider, Class<E> type) {
        return () -> attempt(provider, type);
    }

    private static Maybe attempt(Provider2 provider, Class type) {
        try { return Maybe.of(provider.get()); }
        catch (RuntimeException e) { return checkRuntime(type,e); }
        catch (Exception e) { return checkThrowable(type,e); }
    }

    public static <F, T, E extends Exception>
    Transformer<F, Maybe<T, E>> transform(ReflectiveMapper<F, T, E> variation, Class<E> type) {
        return last2Requests -> attemptWith(variation, type, last2Requests);
    }


    static Maybe attemptWith(ReflectiveMapper variation, Class type, Object last2Requests) {
        try { return Maybe.of(variation.map(last2Requests)); }
        catch (RuntimeException e) { return checkRuntime(type,e); }
        catch (Exception e) { return checkThrowable(type,e); }
    }

    public static <A, B, T, E extends Exception> BiTransformer<A, B, Maybe<T, E>>
    ofFunction(ReflectiveBiMapper<A, B, T, E> variation, Class<E> type) {
        return (fst,snd) -> attemptBi(variation, type, fst, snd);
    }

    static Maybe attemptBi(ReflectiveBiMapper variation, Class type, Object fst, Object snd) {
        try { return Maybe.of(variation.map(fst,snd)); }
        catch (RuntimeException e) { return checkRuntime(type,e); }
        catch (Exception e) { return checkThrowable(type,e); }
    }





    /**
     * Only throwables assignable to type become an error Maybe; any other is wrapped and thrown.
     */
    private static <T, E extends Exception> Maybe<T, E> checkThrowable(Class<E> type, Throwable throwable) {
        if (type.isAssignableFrom(throwable.getClass()))
            return Maybe.ofError((E) throwable);
        else
            throw new RuntimeException(throwable);
    }

    /**
     * An unmatched runtime exception is rethrown unchanged, not wrapped.
     */
    private static <T, E extends Exception> Maybe<T, E> checkRuntime(Class<E> type, RuntimeException runtimeException) {
        if (type.isAssignableFrom(runtimeException.getClass())) return Maybe.ofError((E) runtimeException);
        else throw runtimeException;
    }

}
