/*
 * Mutable holder for a single int color value, exposed as a public field.
 */
package app.tango.internal;

public class ColorValue {

    public int color;
}
