/*
 * Builds a credentials object from a challenge and a byte array. getToken casts its two untyped
 * arguments and passes them to createCredentials. That method joins the hex form of the bytes, the
 * encoded challenge fields and the encoded session context into one string, and wraps it in a
 * BuildConfig. Static counters shared by all instances change on every call.
 */
package app.tango.security;

public final class CredentialsFunction implements com.welrorel.protection.functional.ErrorHandler {
    private static int counterA = 1;
    private static int counterB;
    /**
     * Set once in the constructor. Its encoding is the last part of every payload this instance
     * builds.
     */
    private final SessionContext context;

    @Override
    public final Object getToken(Object o, Object o1) {
        int counter = CredentialsFunction.counterB;
        int next = ((counter | 0x5f) << 1) - (counter ^ 0x5f);
        counterA = next % 128;
        int parity = next % 2;
        // The first argument must be the challenge type and the second a byte array, or the casts
        // fail with ClassCastException.
        com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6 challenge = (com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6) o;
        byte[] data = (byte[]) o1;
        if (parity == 0) {
            createCredentials(challenge, data);
            ((Object) null).hashCode();
            throw null;
        }
        return createCredentials(challenge, data);
    }

    public CredentialsFunction(SessionContext context) {
        this.context = context;
    }

    private com.welrorel.protection.model.BuildConfig createCredentials(com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6 challenge,
            byte[] data) {
        // Payload order is the hex of data, then one nested build holding the two encoded
        // challenge fields, then the encoded context. The string form of the outer build becomes
        // the BuildConfig argument.
        com.welrorel.protection.model.BuildConfig config = new com.welrorel.protection.model.BuildConfig(PayloadBuilder.create()
                .add(HexUtils.toHex(data))
                .append(PayloadBuilder.create().append(ValueEncoder.encode(challenge.BuildConfig))
                .append(FieldEncoder.encode(challenge.ErrorHandler)).build()).append(ContextEncoder.encode(context))
                .build().toString());
        int next = counterA + 113;
        counterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return config;
    }
}
