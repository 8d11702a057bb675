/*
 * Singleton adapter that casts its argument to Byte and returns TokenEncoder.access$45400 of it; a
 * non-Byte argument throws ClassCastException.
 */
package app.tango.protection;

import app.tango.security.TokenEncoder;

import com.welrorel.protection.functional.access$100;

/* package */ final class ByteConverter implements access$100 {

	public static final ByteConverter INSTANCE = new ByteConverter();

	public ByteConverter() {}

	@Override
	public final Object protection(Object input) {
		return TokenEncoder.access$45400((Byte) input);
	}
}
