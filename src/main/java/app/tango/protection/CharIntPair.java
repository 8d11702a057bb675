/*
 * Mutable public pair of one char and one int, both starting at zero.
 */
package app.tango.protection;

public class CharIntPair {
	public char character;
	public int number;
}
