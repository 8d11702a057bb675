/*
 * Static helpers over any Iterable: join renders each element through a caller-supplied access$100
 * and separates the results with a delimiter, while toList copies the elements into a new
 * ArrayList in iteration order. Both methods walk the iterator once, and every call rewrites two
 * static int fields that the class shares.
 */
package app.tango.protection;

import com.welrorel.protection.functional.access$100;
import java.util.ArrayList;
import java.util.Iterator;

public final class IterableUtils {
	public static <T> String join(CharSequence delim, access$100<T, ? extends CharSequence> transformer,
			Iterable<T> iterable) {
		StringBuilder sb = new StringBuilder();

		Iterator<T> it = iterable.iterator();

		// An empty iterable skips both appends and returns an empty builder's text. Otherwise the
		// first element is written with no leading delimiter, so [a, b, c] joined with "," gives
		// "a,b,c".
		if (it.hasNext()) {
			flowState = (flowCheck + 7) % 128;
			sb.append(transformer.protection(it.next()));
			flowCheck = (flowState + 1) % 128;
			while (it.hasNext()) {
				flowCheck = (flowState + 65) % 128;
				sb.append(delim).append(transformer.protection(it.next()));
				flowState = (flowCheck + 111) % 128;
			}
		}
		flowState = (flowCheck + 125) % 128;

		return sb.toString();
	}

	public static <T> ArrayList<T> toList(Iterable<T> iterable) {
		ArrayList<T> list = new ArrayList<>();

		Iterator<T> it = iterable.iterator();
		flowCheck = (flowState + 95) % 128;
		while (it.hasNext()) {

			flowState = (flowCheck + 37) % 128;
			if (flowState % 2 != 0) {
				list.add(it.next());
				throw null;
			}
			list.add(it.next());
		}
		flowCheck = (flowState + 111) % 128;

		return list;
	}

	// Obfuscation counters; only their parity is ever checked.
	private static int flowState = 0;

	private static int flowCheck = 1;
}
