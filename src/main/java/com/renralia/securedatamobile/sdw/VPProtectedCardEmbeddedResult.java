/*
 * Holds the protected PAN, CVV and integrity value that VPProtect produces; the setters are
 * protected, so this package or subclasses fill them and callers read them through the getters.
 */
package com.renralia.securedatamobile.sdw;

public class VPProtectedCardEmbeddedResult extends VPProtectedResult {
	
	
	protected String CVV;
	
	private String Integrity;
	
	protected String PAN;
	
	
	/*
	 * return a printable resultset.
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		
		// Prints one Name:value line per field; unset fields print as null.
		StringBuffer result = new StringBuffer();
		
		result.append("PAN:");
		result.append(PAN);
		result.append("\n");
		
		result.append("CVV:");
		result.append(CVV);
		result.append("\n");
		
		result.append("Integrity:");
		result.append(Integrity);
		result.append("\n");
		
		return result.toString();
	} 
	
	public String getCVV() {
		return CVV;
	}

	public String getIntegrity() {
		return Integrity;
	}

	public String getPAN() {
		return PAN;
	}

	protected void setCVV(String cVV) {
		CVV = cVV;
	}

	protected void setIntegrity(String integrity) {
		Integrity = integrity;
	}

	protected void setPAN(String pAN) {
		PAN = pAN;
	}
	
}
