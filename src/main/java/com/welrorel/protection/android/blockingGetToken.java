/*
 * Runs three context-based checks through a supplied executor and packages their pending results
 * into one model object. The constructor turns each context-bound callable into a supplier with
 * Exception as its error type. getToken() calls protection(), which submits one Runnable per
 * check, each handing its supplier's result to its own BlockingReceiver. It then returns the model
 * built from the three receivers without waiting for them. Three static methods reach a check
 * method by reflection, cache it in a shared map keyed by an int id, and compare its return value
 * with a fixed marker.
 */
package com.welrorel.protection.android;

import android.content.Context;

import app.tango.security.BlockingReceiver;
import app.tango.o.setBackgroundTintList;

import java.lang.reflect.Method;

public final class blockingGetToken implements com.welrorel.protection.functional.setSubclassErrorHandlingOn {
    /**
     * Byte table read by a() when it builds a method name; init$0 sets it to an empty array.
     */
    public static byte[] $$a;
    /**
     * Masked with 5 to produce the argument to a(): 147 & 5 is 1.
     */
    public static int $$b;
    /**
     * Shared by all instances and threads with blockingGetToken; the check and dispatch methods
     * rewrite both modulo 128, so each stays in 0..127.
     */
    private static int Protection;
    private static int blockingGetToken;
    /**
     * Built from internalFailureToken(context); its result reaches the third receiver through
     * getToken(BlockingReceiver).
     */
    private final com.welrorel.protection.functional.setSubclassErrorHandlingOn<com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6<Boolean, Exception>> ErrorHandler;
    /**
     * Built from createDefaultErrorHandlerMap(context) and read by protection(BlockingReceiver).
     */
    private final com.welrorel.protection.functional.setSubclassErrorHandlingOn<com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6<Boolean, Exception>> BuildConfig;
    /**
     * Built from handleToken(context), which runs the static getToken check, and read by
     * Protection(BlockingReceiver).
     */
    private final com.welrorel.protection.functional.setSubclassErrorHandlingOn<com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6<Boolean, Exception>> getToken;
    /**
     * Runs the three check tasks, so whether they run in parallel or in sequence depends on the
     * executor passed in.
     */
    private final java.util.concurrent.Executor protection;

    static {
        // Runs before any use of a(), so $$a and $$b are set before a name is built.
        init$0();
        Protection = 0;
        blockingGetToken = 1;
    }

    // Looks up a hidden check method by reflection (cached by id) and calls it with the context and a marker value;
    // the check counts as positive when the method returns anything other than the marker.
    static Boolean internalFailureToken(android.content.Context context) throws Exception {
        try {
            int i = (Protection + 21) % 128;
            blockingGetToken = i;
            int intValue;
            try {
                // The same marker is passed in and then compared with the return value.
                Object[] args = {context, 257292287};
                // Looks up the Method in a map that the other checks share under different ids;
                // only on a miss is the class resolved and the method looked up and stored.
                Object method = setBackgroundTintList.lambda$protection$2.get(1769633683);
                if (method == null) {
                    Class<?> clazz = (Class<?>) setBackgroundTintList.ErrorHandler(19, 339, (char) 35252);
                    Object[] name = new Object[1];
                    a((short) 0, (short) 0, (short) 0, name);
                    // getMethod finds only public methods with the exact (Context, int) signature.
                    method = clazz.getMethod((String) name[0], Context.class, int.class);
                    setBackgroundTintList.lambda$protection$2.put(1769633683, method);
                }
                // The null receiver means the target is static; the result is cast to Integer and
                // unboxed.
                intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps the target's own exception in one whose cause is that
                // exception. Unwrapping rethrows the check's exception, while lookup or cast
                // errors without a cause are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (i % 2 == 0) {
                throw null;
            }
            // Any return value except the marker counts as true: 257292287 gives false, 0 gives
            // true.
            boolean result = intValue != 257292287;
            blockingGetToken = (Protection + 29) % 128;
            return result;
        } catch (Throwable undeclared$) {
            // Rethrows the original Throwable unchanged, checked or not, instead of wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    // Same as internalFailureToken for another hidden check.
    static Boolean ErrorHandler(android.content.Context context) throws Exception {
        try {
            int i = (blockingGetToken + 81) % 128;
            Protection = i;
            int intValue;
            try {
                Object[] args = {context, 257292287};
                Object method = setBackgroundTintList.lambda$protection$2.get(-1919711104);
                if (method == null) {
                    Class<?> clazz = (Class<?>) setBackgroundTintList.ErrorHandler(30, 358, (char) 41972);
                    // 147 & 5 is 1, so a(1, 1, 1, ...) builds an 8-byte name starting at index 4.
                    byte key = (byte) ($$b & 5);
                    Object[] name = new Object[1];
                    a(key, key, key, name);
                    method = clazz.getMethod((String) name[0], Context.class, int.class);
                    setBackgroundTintList.lambda$protection$2.put(-1919711104, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (i % 2 != 0) {
                throw null;
            }
            boolean result = false;
            if (intValue != 257292287) {
                Protection = (blockingGetToken + 21) % 128;
                result = true;
            }
            blockingGetToken = (Protection + 41) % 128;
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Same as internalFailureToken for a third hidden check.
    private static Boolean getToken(android.content.Context context) throws Exception {
        try {
            int i = (Protection + 5) % 128;
            blockingGetToken = i;
            int intValue;
            try {
                Object[] args = {context, 257292287};
                Object method = setBackgroundTintList.lambda$protection$2.get(1600708664);
                if (method == null) {
                    Class<?> clazz = (Class<?>) setBackgroundTintList.ErrorHandler(33, 278, (char) 10897);
                    byte key = (byte) ($$b & 5);
                    Object[] name = new Object[1];
                    a(key, key, key, name);
                    method = clazz.getMethod((String) name[0], Context.class, int.class);
                    setBackgroundTintList.lambda$protection$2.put(1600708664, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (i % 2 == 0) {
                throw null;
            }
            boolean result = false;
            if (intValue != 257292287) {
                blockingGetToken = (Protection + 77) % 128;
                result = true;
            }
            int i1 = (blockingGetToken + 69) % 128;
            Protection = i1;
            if (i1 % 2 != 0) {
                throw null;
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Submits the three tasks in a fixed order and returns at once. The receivers are filled in
     * later, when the executor runs each task.
     */
    private com.welrorel.protection.model.getToken protection() {
        BlockingReceiver<com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6<Boolean, Exception>> first = new BlockingReceiver<>();
        this.protection.execute(new lambda$createDefaultErrorHandlerMap$6(this, first));
        BlockingReceiver<com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6<Boolean, Exception>> second = new BlockingReceiver<>();
        this.protection.execute(new setSubclassErrorHandlingOn(this, second));
        BlockingReceiver<com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6<Boolean, Exception>> third = new BlockingReceiver<>();
        this.protection.execute(new isSubclassErrorHandlingOn(this, third));
        // Holds the receivers themselves, not their values, so the model exists before any check
        // finishes.
        com.welrorel.protection.model.getToken token = new com.welrorel.protection.model.getToken(first, second, third);
        int i = (Protection + 19) % 128;
        blockingGetToken = i;
        if (i % 2 == 0) {
            int i2 = 61 / 0;
        }
        return token;
    }

    public blockingGetToken(android.content.Context context, java.util.concurrent.Executor executor) {
        // Each callable is wrapped with Exception.class, so its result comes back typed as Boolean
        // with Exception as the error.
        this.ErrorHandler = com.welrorel.protection.functional.lambda$protection$3.BuildConfig(new internalFailureToken(context), Exception.class);
        this.BuildConfig = com.welrorel.protection.functional.lambda$protection$3.BuildConfig(new createDefaultErrorHandlerMap(context), Exception.class);
        this.getToken = com.welrorel.protection.functional.lambda$protection$3.BuildConfig(new handleToken(context), Exception.class);
        this.protection = executor;
    }

    /**
     * Entry point: each call submits a fresh set of three tasks and builds a new model.
     */
    @Override // com.welrorel.protection.functional.setSubclassErrorHandlingOn
    public final Object getToken() {
        blockingGetToken = (Protection + 5) % 128;
        com.welrorel.protection.model.getToken token = protection();
        int i = blockingGetToken;
        int i1 = (i & 27);
        // This bit arithmetic equals i + 27: for i = 5, i & 27 is 1, (31 & ~1) is 30, and 30 + 2
        // is 32.
        int i2 = (((i | 27) & (~i1)) + (i1 << 1));
        Protection = i2 % 128;
        return token;
    }

    /**
     * Package-private so a task class in this package can pass the BuildConfig check's result to
     * its receiver.
     */
    final void protection(BlockingReceiver consumer) {
        Protection = (blockingGetToken + 33) % 128;
        consumer.accept(this.BuildConfig.getToken());
        Protection = (blockingGetToken + 113) % 128;
    }

    /**
     * Package-private counterpart for the getToken field, which delivers the outcome of the static
     * getToken check.
     */
    final void Protection(BlockingReceiver consumer) {
        blockingGetToken = (Protection + 27) % 128;
        consumer.accept(this.getToken.getToken());
        int i = (Protection + 125) % 128;
        blockingGetToken = i;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Private; isSubclassErrorHandlingOn reaches it through access$30800.
     */
    private void getToken(BlockingReceiver consumer) {
        int i = (blockingGetToken + 81) % 128;
        Protection = i;
        consumer.accept(this.ErrorHandler.getToken());
        if (i % 2 != 0) {
            throw null;
        }
    }

    // Decodes a method name from $$a into out[0].
    private static void a(short base, short offset, short shrink, Object[] out) {
        byte[] key = $$a;
        // The name length is 10 - 2 * shrink bytes, reading $$a from index 11 - 7 * offset. For
        // shrink 1, the buffer has 8 bytes and the last position is 7.
        int index = 11 - offset * 7;
        int doubled = shrink * 2;
        int value = base * 23 + 80;
        byte[] chars = new byte[10 - doubled];
        int last = 9 - doubled;
        int pos = 0;
        // Without a table, the start index moves by one and the first value is mirrored as last -
        // value + 1.
        if (key == null) {
            index++;
            value = last + -value + 1;
        }
        while (true) {
            // Each byte is the running value, and the next one is value - $$a[index] + 1.
            chars[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to a char from 0 to
                // 255.
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            value = value + -key[index] + 1;
            index++;
        }
    }

    static void init$0() {
        $$a = new byte[]{};
        $$b = 147;
    }

    /**
     * Lets handleToken call the private getToken check, rethrowing its exceptions unchecked.
     */
    static Boolean access$25000(android.content.Context context) {
        try {
            return getToken(context);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lets isSubclassErrorHandlingOn call the private getToken(BlockingReceiver).
     */
    static void access$30800(blockingGetToken token, BlockingReceiver consumer) {
        token.getToken(consumer);
    }

    /**
     * At call sites T is inferred as RuntimeException, so the compiler asks for no throws clause.
     * The erased cast lets any Throwable escape, and the declared return type lets callers write
     * "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
