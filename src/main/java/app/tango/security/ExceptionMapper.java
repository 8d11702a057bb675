/*
 * Stateless function that casts its input to ProtectionException and returns the result of
 * ProtectionSupport.access$18300; other input types throw ClassCastException.
 */
package app.tango.security;

final class ExceptionMapper implements com.welrorel.protection.functional.access$100 {
    public static final ExceptionMapper INSTANCE = new ExceptionMapper();

    public ExceptionMapper() {
    }

    @Override
    public final Object protection(Object obj) {
        return ProtectionSupport.access$18300((com.welrorel.protection.model.ProtectionException) obj);
    }
}
