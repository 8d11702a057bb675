/*
 * Stateless function object that casts its argument to a String and returns the result of
 * TokenEncoder._lambda$createDefaultErrorHandlerMap$6 for it, with INSTANCE as the shared
 * instance.
 */
package app.tango.o;

import app.tango.security.TokenEncoder;

import com.welrorel.protection.functional.access$100;

final class StringKeyTransformer implements access$100 {
    public static final StringKeyTransformer INSTANCE = new StringKeyTransformer();

    public StringKeyTransformer() {
    }

    @Override
    public final Object protection(Object obj) {
        return TokenEncoder._lambda$createDefaultErrorHandlerMap$6((String) obj);
    }
}
