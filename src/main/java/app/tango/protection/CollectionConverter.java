/*
 * Singleton adapter that casts its argument to Collection and returns TokenEncoder.access$42500 of
 * it; a non-Collection argument throws ClassCastException.
 */
package app.tango.protection;

import app.tango.security.TokenEncoder;

import com.welrorel.protection.functional.access$100;
import java.util.Collection;

final class CollectionConverter implements access$100 {

	public static final CollectionConverter INSTANCE = new CollectionConverter();

	public CollectionConverter() {}

	@Override
	public final Object protection(Object iterable) {
		return TokenEncoder.access$42500((Collection) iterable);
	}
}
