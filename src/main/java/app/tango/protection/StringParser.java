/*
 * Singleton adapter that casts its argument to String and returns TokenEncoder.toBytes of it;
 * other argument types throw ClassCastException.
 */
package app.tango.protection;

import app.tango.security.TokenEncoder;

import com.welrorel.protection.functional.access$100;

final class StringParser implements access$100 {

	public static final StringParser INSTANCE = new StringParser();

	public StringParser() {}

	@Override
	public final Object protection(Object input) {
		return TokenEncoder.toBytes((String) input);
	}
}
