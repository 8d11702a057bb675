/*
 * Mutable box for a single public int, starting at zero.
 */
package app.tango.protection;

public class IntHolder {
	public int value;
}
