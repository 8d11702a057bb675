/*
 * Builds Payload objects through RequestBuilder: create appends the token's fields in a fixed
 * order, and fromCollection appends the mapped results of a collection.
 */
package app.tango.o;

import java.util.Collection;

public final class PayloadFactory {
    private static int state;
    private static int seed = 1;

    public static Payload create(com.welrorel.protection.model.blockingGetToken token) {
        seed = (state + 0x39) % 128;
        // The order of the add calls sets the order of values in the Payload. The third value is
        // one int that FlagBuilder builds from three token fields, tagged 1, 2 and 4.
        Payload payload = RequestBuilder.create().add(Integer.valueOf(token.ErrorHandler))
                .add(Integer.valueOf(token.BuildConfig))
                .add(Integer.valueOf(FlagBuilder.create().setFlag(1, token.protection)
                        .setFlag(2, token.getToken).setFlag(4, token.Protection).build().value))
                .add(token.internalFailureToken)
                .add(ReceiverMapBuilder.create().addEntries(token.handleToken.entrySet())
                        .build())
                .add((Payload) token.createDefaultErrorHandlerMap.Protection(ElementMapper.INSTANCE)
                        .BuildConfig(PayloadCollector.INSTANCE))
                .add(token.addErrorHandler.ErrorHandler())
                .add(token.blockingGetToken)
                .build();
        int next = seed + 0x3f;
        state = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return payload;
    }

    static Payload fromCollection(Collection collection) {
        seed = (state + 0x55) % 128;
        // Each element of collection is mapped with PayloadMapper.INSTANCE through
        // createDefaultErrorHandlerMap.getToken, and the resulting Payloads are appended with
        // addCertificates.
        Payload payload = RequestBuilder.create()
                .addCertificates(com.welrorel.protection.functional.createDefaultErrorHandlerMap.getToken(PayloadMapper.INSTANCE,
                        collection))
                .build();
        seed = (state + 0x51) % 128;
        return payload;
    }
}
