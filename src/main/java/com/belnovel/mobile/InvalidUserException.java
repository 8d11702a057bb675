package com.belnovel.mobile;

/**
 * Unchecked exception. The user is null when the message-only constructor is used.
 */
public class InvalidUserException extends RuntimeException {

    private final User user;

    public InvalidUserException(String msg, User user) {
        super(msg);
        this.user = user;
    }

    public InvalidUserException(String msg) {
        this(msg, null);
    }

    /**
     * Returns the {@link User} associated with this exception, if applicable
     *
     * @return user
     */
    public User getUserCredentials() {
        // May return null.
        return user;
    }
}
