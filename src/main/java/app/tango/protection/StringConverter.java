/*
 * Singleton adapter that casts its argument to String and returns TokenEncoder.stringBytes of it;
 * a non-String argument throws ClassCastException.
 */
package app.tango.protection;

import app.tango.security.TokenEncoder;

import com.welrorel.protection.functional.access$100;

final class StringConverter implements access$100 {

	public static final StringConverter INSTANCE = new StringConverter();

	public StringConverter() {}

	@Override
	public final Object protection(Object input) {
		return TokenEncoder.stringBytes((String) input);
	}
}
