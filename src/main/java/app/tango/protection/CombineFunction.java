package app.tango.protection;

import app.tango.security.TokenEncoder;

import com.welrorel.protection.functional.ErrorHandler;
import com.welrorel.protection.model.isSubclassErrorHandlingOn;

/**
 * Adapts TokenEncoder.subtract to ErrorHandler; type must be an Integer and body an
 * isSubclassErrorHandlingOn, or the casts throw.
 */
final class CombineFunction implements ErrorHandler {

	public static final CombineFunction INSTANCE = new CombineFunction();

	public CombineFunction() {}

	@Override
	public final Object getToken(Object type, Object body) {
		return TokenEncoder.subtract((Integer) type, (isSubclassErrorHandlingOn) body);
	}
}
