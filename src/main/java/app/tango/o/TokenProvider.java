/*
 * Source that returns a token as a String each time it is asked.
 */
package app.tango.o;

public interface TokenProvider {
    String getToken();
}
