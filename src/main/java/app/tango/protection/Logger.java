/*
 * Writes Android log lines at debug or warn level, tagging each line with the position of the code
 * that called Logger. Both public methods go through log, which passes the level, a tag from
 * callerTag and the message to Log.println.
 */
package app.tango.protection;

import android.util.Log;

public final class Logger {
	public static void debug(String message) {

		flowCheck = (flowState + 125) % 128;
		log(Log.DEBUG, message);
		flowState = (flowCheck + 119) % 128;
	}

	public static void warn(String message) {

		flowCheck = (flowState + 41) % 128;
		log(Log.WARN, message);
		flowState = (flowCheck + 79) % 128;
		if (flowState % 2 != 0) {
			int quotient = 87 / 0;
		}
	}

	private static void log(int level, String message) {

		flowCheck = (flowState + 111) % 128;
		Log.println(level, callerTag(), message);
		flowState = (flowCheck + 39) % 128;
		if (flowState % 2 != 0) {
			int quotient = 55 / 0;
		}
	}

	// Tag of the first stack frame outside this class, as "class:method:line".
	private static String callerTag() {
		// Throwing and catching a fresh Exception captures the current stack. Frames are scanned
		// from the innermost outward, so the first frame whose class is not Logger is the code
		// that called debug or warn.
		try {
			throw new Exception();
		} catch (Exception e) {

			for (StackTraceElement element : e.getStackTrace()) {
				flowCheck = (flowState + 21) % 128;
				if (!element.getClassName().equals(Logger.class.getName())) {
					flowCheck = (flowState + 105) % 128;
					if (flowCheck % 2 == 0) {
						throw null;
					}
					return element.getClassName() + ':' + element.getMethodName() + ':' + element.getLineNumber();
				}
				flowState = (flowCheck + 121) % 128;
			}
			flowState = (flowCheck + 55) % 128;
			if (flowState % 2 != 0) {
				throw null;
			}
		}
		return "";
	}

	// Obfuscation counters; only their parity is ever checked.
	private static int flowState = 0;

	private static int flowCheck = 1;
}
