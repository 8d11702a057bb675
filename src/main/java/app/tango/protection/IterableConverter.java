/*
 * Singleton adapter that casts its argument to Iterable and returns TokenEncoder.access$32400 of
 * it; other argument types throw ClassCastException.
 */
package app.tango.protection;

import app.tango.security.TokenEncoder;

import com.welrorel.protection.functional.access$100;

/* package */ final class IterableConverter implements access$100 {

	public static final IterableConverter INSTANCE = new IterableConverter();

	public IterableConverter() {}

	@Override
	public final Object protection(Object input) {
		return TokenEncoder.access$32400((Iterable) input);
	}
}
