/*
 * Stateless function object that casts its argument to the model Receiver type and returns
 * TokenEncoder.access$46700 of it, with INSTANCE as the shared instance.
 */
package app.tango.o;

import app.tango.security.TokenEncoder;

import com.welrorel.protection.functional.access$100;

final class ReceiverTransformer implements access$100 {
    public static final ReceiverTransformer INSTANCE = new ReceiverTransformer();

    public ReceiverTransformer() {
    }

    @Override
    public final Object protection(Object obj) {
        return TokenEncoder.access$46700((com.welrorel.protection.model.Receiver) obj);
    }
}
