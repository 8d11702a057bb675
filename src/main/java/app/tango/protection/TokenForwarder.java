/*
 * Receiver that casts each accepted value to internalFailureToken and passes it, along with the
 * TokenConsumer given at construction, to TokenHandlers.handleToken.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.internalFailureToken;

final class TokenForwarder implements Receiver {
	public TokenForwarder(TokenConsumer checktoken) {
		this.checktoken = checktoken;
	}

	private final TokenConsumer checktoken;

	@Override
	public final void accept(Object param) {
		TokenHandlers.handleToken(checktoken, (internalFailureToken) param);
	}
}
