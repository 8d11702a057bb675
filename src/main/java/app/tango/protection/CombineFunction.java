package app.tango.protection;

import com.welrorel.protection.functional.ErrorHandler;
import com.welrorel.protection.model.isSubclassErrorHandlingOn;

/**
 * Adapts Converters.combine to ErrorHandler; type must be an Integer and body an
 * isSubclassErrorHandlingOn, or the casts throw.
 */
final class CombineFunction implements ErrorHandler {

	public static final CombineFunction INSTANCE = new CombineFunction();

	public CombineFunction() {}

	@Override
	public final Object getToken(Object type, Object body) {
		return Converters.combine((Integer) type, (isSubclassErrorHandlingOn) body);
	}
}
