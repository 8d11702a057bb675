package app.tango.protection;

import app.tango.internal.TextEncoding;
import app.tango.security.HexUtils;

import com.welrorel.protection.model.BuildConfig;
import com.welrorel.protection.model.addErrorHandler;

final class HandlerFactory {

	/**
	 * Encodes cref.ErrorHandler with TextEncoding.CHARSET before conversion. A null cref or
	 * null field throws NullPointerException.
	 */
	static addErrorHandler<BuildConfig> create(BuildConfig cref) {

		addErrorHandler<BuildConfig> token = new addErrorHandler<>(HexUtils.toHex(cref.ErrorHandler
				.getBytes(TextEncoding.CHARSET)));
		flowCheck = (flowState + 107) % 128;
		if (flowCheck % 2 == 0) {
			throw null;
		}
		return token;
	}

	// Obfuscation counters; only their parity is ever checked.
	private static int flowState = 0;

	private static int flowCheck = 1;
}
