/*
 * Extends the embedded card result with the key id and phase that VPProtect adds in external mode;
 * toString appends these after the inherited PAN, CVV and integrity lines.
 */
package com.renralia.securedatamobile.sdw;

public class VPProtectedCardExternalResult extends VPProtectedCardEmbeddedResult {
	
	private String keyIDHex;
	private int phase;
	private long keyId;
	
	/**
	 * Stores the id and its hex text together, e.g. 6699 gives 1a2b and -1 gives ffffffffffffffff,
	 * so getKeyIdAsHexString stays in step with getKeyID.
	 */
	protected void setKeyID(long key) {
		this.keyId = key;
		this.keyIDHex = Long.toHexString(key);
	}
	
	public String toString(){
		StringBuffer result = new StringBuffer();
		
		result.append(super.toString());
		
		result.append("KEY ID: ");
		result.append(Long.toHexString(keyId));
		result.append("\n");
		
		result.append("KEY ID HEX: ");
		result.append(keyIDHex);
		result.append("\n");
		
		result.append("Phase: ");
		result.append(phase);
		result.append("\n");

		return result.toString();
	}

	public long getKeyID() {
		return this.keyId;
	}
	
	public String getKeyIdAsHexString() {
		return this.keyIDHex;
	}

	public int getPhase() {
		return phase;
	}

	protected void setPhase(int phase) {
		this.phase = phase;
	}
	
}
