/*
 * Wraps a byte array as a raw Iterable whose iterators come from ByteArrays.access$16900 applied
 * to the stored array.
 */
package app.tango.protection;

import app.tango.guard.ByteArrays;

import java.util.Iterator;

public final class ByteArrayIterable implements Iterable {

	public ByteArrayIterable(byte[] input) {
		this.input = input;
	}

	private final byte[] input;

	@Override
	public final Iterator iterator() {
		return ByteArrays.access$16900(input);
	}
}
