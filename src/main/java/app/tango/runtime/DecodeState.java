package app.tango.runtime;

/**
 * Working state of a string decode: the position reached, the character read there and the
 * rotation applied at the end.
 */
public final class DecodeState {
    public int index;
    public char current;
    public int shift;
}
