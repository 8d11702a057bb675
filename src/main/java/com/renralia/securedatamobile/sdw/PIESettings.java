/*
 * A plain mutable holder with no validation: setters store any value, including the -1 and null
 * sentinels. PIEClient reads the leading and trailing digit counts, the key id and the key from it
 * when protecting card data.
 */
package com.renralia.securedatamobile.sdw;

/**
 * Settings downloaded from the PIE front end server. -1 or null marks a value not yet read.
 */
class PIESettings {

	private int leadingDigits = -1;
	private int trailingDigits = -1;
	private int phase = -1;
	private long keyId = -1;
	private byte[] encryptionKey = null;
	private VPException exception = null;

	public int getLeadingDigits() {
		return leadingDigits;
	}

	public void setLeadingDigits(int leadingDigits) {
		this.leadingDigits = leadingDigits;
	}

	public int getTrailingDigits() {
		return trailingDigits;
	}

	public void setTrailingDigits(int trailingDigits) {
		this.trailingDigits = trailingDigits;
	}

	public int getPhase() {
		return phase;
	}

	public void setPhase(int phase) {
		this.phase = phase;
	}

	public long getKeyId() {
		return keyId;
	}

	public void setKeyId(long keyId) {
		this.keyId = keyId;
	}

	/**
	 * Returns the stored array itself, the same one passed to setEncryptionKey, so a caller that
	 * changes it changes the held key.
	 */
	public byte[] getPANEncryptionKey() {
		return encryptionKey;
	}

	public void setEncryptionKey(byte[] encryptionKey) {
		this.encryptionKey = encryptionKey;
	}

	public VPException getException() {
		return exception;
	}

	public void setException(VPException exception) {
		this.exception = exception;
	}
}
