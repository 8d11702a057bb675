/*
 * Carries the ciphertext of a protected string with the key id and phase used for it, filled by
 * VPProtect through the protected setters.
 */
package com.renralia.securedatamobile.sdw;

public class VPProtectedStringResult extends VPProtectedResult {
	
	
	private String ciphertext;
	
	private String keyIDHex;
	protected long keyId;
	private int phase;
	

	/**
	 * Keeps the numeric id and its hex text in step, e.g. 6699 and 1a2b.
	 */
	protected void setKeyID(long key) {
		this.keyId = key;
		this.keyIDHex = Long.toHexString(key);
	}
	
	/**
	 * Unlike the card results, has no parent lines to print: key id, its hex copy, phase and
	 * ciphertext all come from this class.
	 */
	public String toString(){
		StringBuffer result = new StringBuffer();
		
		result.append("KEY ID: ");
		result.append(Long.toHexString(keyId));
		result.append("\n");
		
		result.append("KEY ID HEX: ");
		result.append(keyIDHex);
		result.append("\n");
		
		result.append("Phase: ");
		result.append(phase);
		result.append("\n");

		result.append("Ciphertext: ");
		result.append(ciphertext);
		result.append("\n");
		
		return result.toString();
	} 


	public String getCiphertext() {
		return ciphertext;
	}

	public long getKeyID() {
		return keyId;
	}

	public String getKeyIdAsHexString() {
		return keyIDHex;
	}

	public int getPhase() {
		return phase;
	}

	protected void setCiphertext(String ciphertext) {
		this.ciphertext = ciphertext;
	}

	protected void setPhase(int phase) {
		this.phase = phase;
	}
	
	
}
