/*
 * Singleton adapter that casts its argument to String and returns TokenEncoder.textBytes of it;
 * other argument types throw ClassCastException.
 */
package app.tango.protection;

import app.tango.security.TokenEncoder;

import com.welrorel.protection.functional.access$100;

final class StringMapper implements access$100 {

	public static final StringMapper INSTANCE = new StringMapper();

	public StringMapper() {}

	@Override
	public final Object protection(Object input) {
		return TokenEncoder.textBytes((String) input);
	}
}
