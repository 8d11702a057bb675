package com.fenrolor.sfml.net;

import com.fenrolor.sfml.StoreFront;

/**
 * Loading and parsing of a storefront document (done by the host, which reads the document and
 * parses it with SFMLHelper.parseStorefront).
 */
public class ParseStorefrontTask {

	/**
	 * The outcome: the parsed storefront, or the exception that stopped loading or parsing.
	 */
	public static class Result {
		public StoreFront parsedStorefront;
		public Exception exception;
	}
}
