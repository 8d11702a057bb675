/*
 * Adapts TokenEncoder.access$42500 to a one-argument functional interface by casting the input to
 * Collection. INSTANCE is a ready-made instance of this stateless adapter.
 */
package app.tango.internal;

import app.tango.security.TokenEncoder;

import java.util.Collection;

final class CollectionFunction implements com.welrorel.protection.functional.access$100 {

    public static final CollectionFunction INSTANCE = new CollectionFunction();

    public CollectionFunction() {
    }

    @Override
    public final Object protection(Object input) {
        return TokenEncoder.access$42500((Collection) input);
    }
}
