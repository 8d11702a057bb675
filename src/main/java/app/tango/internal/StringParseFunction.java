/*
 * A stateless function, shared through INSTANCE, that casts its argument to String and returns
 * ByteStrings.toBytes of it.
 */
package app.tango.internal;

import com.welrorel.protection.functional.access$100;

final class StringParseFunction implements access$100 {
	public static final StringParseFunction INSTANCE = new StringParseFunction();

	public StringParseFunction() {}

	@Override
	public final Object protection(Object obj) {
		return ByteStrings.toBytes((String) obj);
	}
}
