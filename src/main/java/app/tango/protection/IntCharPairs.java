/*
 * Mutable holder of two index and char pairs, with every public field starting at zero.
 */
package app.tango.protection;

public class IntCharPairs {
	public int firstIndex;
	public char firstChar;
	public int secondIndex;
	public char secondChar;
}
