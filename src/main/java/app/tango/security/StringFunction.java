/*
 * Stateless function shared through INSTANCE. It casts its argument to String and returns
 * TokenEncoder's result for it.
 */
package app.tango.security;

final class StringFunction implements com.welrorel.protection.functional.access$100 {
    public static final StringFunction INSTANCE = new StringFunction();

    public StringFunction() {}

    @Override
    public final Object protection(Object o) {
        return TokenEncoder._lambda$protection$2((String) o);
    }
}
