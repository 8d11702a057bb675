package app.tango.o;

/**
 * A transformation that carries its own bytes and the transformation it wraps, as
 * {@link setTextClassifier} pairs them.
 */
public interface setInitialScale {
    byte[] getToken();

    setInitialScale protection();
}
