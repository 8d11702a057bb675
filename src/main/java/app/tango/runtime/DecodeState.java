package app.tango.runtime;

/**
 * Working state of a string decode: the position reached, the character read there and the
 * rotation applied at the end; for decodes that chain each character to the one before, also that
 * character and the number of characters done.
 */
public final class DecodeState {
    public int index;
    public char current;
    public int shift;
    public char previous;
    public int count;
}
