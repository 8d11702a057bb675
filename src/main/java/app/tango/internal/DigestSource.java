package app.tango.internal;

import java.security.MessageDigest;

/**
 * Makes the message digest that {@link SetHasher} feeds a set's strings into.
 */
public interface DigestSource {

    /**
     * @return a new digest, with no input yet
     */
    MessageDigest newDigest();
}
