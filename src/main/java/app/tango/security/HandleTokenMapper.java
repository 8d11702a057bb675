/*
 * Stateless function that casts its input to lambda$handleToken$5 and returns the result of
 * ProtectionSupport.access$37400; other input types throw ClassCastException.
 */
package app.tango.security;

final class HandleTokenMapper implements com.welrorel.protection.functional.access$100 {
    public static final HandleTokenMapper INSTANCE = new HandleTokenMapper();

    public HandleTokenMapper() {
    }

    @Override
    public final Object protection(Object obj) {
        return ProtectionSupport.access$37400((com.welrorel.protection.model.lambda$handleToken$5) obj);
    }
}
