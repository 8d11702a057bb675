package app.tango.protection;

import app.tango.internal.TextEncoding;

import java.nio.charset.Charset;

public final class StringDecoder {

	/**
	 * Decodes with TextEncoding.CHARSET. Null input gives null rather than an exception.
	 */
	public static String bytesToString(byte[] data) {
		flowCheck = (flowState + 75) % 128;
		String s = decode(data, TextEncoding.CHARSET);
		flowState = (flowCheck + 69) % 128;
		return s;
	}

	private static String decode(byte[] data, Charset charset) {
		flowCheck = (flowState + 29) % 128;
		if (flowCheck % 2 == 0) {
			throw null;
		}
		if (data == null) {
			flowState = (flowCheck + 67) % 128;
			return null;
		}
		// This constructor replaces malformed byte sequences instead of rejecting them.
		String s = new String(data, charset);
		flowCheck = (flowState + 107) % 128;
		if (flowCheck % 2 == 0) {
			throw null;
		}
		return s;
	}

	// Obfuscation counters; only their parity is ever checked.
	private static int flowCheck = 1;

	private static int flowState = 0;
}
