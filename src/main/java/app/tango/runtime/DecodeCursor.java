package app.tango.runtime;

/**
 * Working position of a string decode that reads its input through a table of indexes: the index
 * reached, the number of indexes and the position in the input.
 */
public final class DecodeCursor {
    public int index;
    public int length;
    public int position;
}
