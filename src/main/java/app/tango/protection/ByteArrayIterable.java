package app.tango.protection;

import java.util.Iterator;

/* package */ final class ByteArrayIterable implements Iterable {

	public ByteArrayIterable(byte[] input) {
		this.input = input;
	}

	private final byte[] input;

	/**
	 * Each call builds a fresh iterator over the same stored array.
	 */
	@Override
	public final Iterator iterator() {
		return ByteIterators.iterator(input);
	}
}
