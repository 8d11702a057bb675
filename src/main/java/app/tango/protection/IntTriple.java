/*
 * Mutable holder of three public ints, each starting at zero.
 */
package app.tango.protection;

public class IntTriple {
	public int first;
	public int second;
	public int third;
}
