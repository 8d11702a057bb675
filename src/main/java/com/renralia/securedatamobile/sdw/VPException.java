package com.renralia.securedatamobile.sdw;

/**
 * A failure of page encryption, with a numeric code that tells its kind.
 */
public class VPException extends Exception {

	private final int code;

	public VPException(int code, String message) {
		super(message);
		this.code = code;
	}

	public VPException(int code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public String toString() {
		return "VPException " + code + ": " + getMessage();
	}
}
