package com.renralia.securedatamobile.sdw;

/**
 * The protected PAN and CVV with their integrity value, as PIEClient returns them.
 */
class PANandCVV {

	private final String PAN;
	private final String CVV;
	private final String Integrity;

	PANandCVV(String pan, String cvv, String integrity) {
		this.PAN = pan;
		this.CVV = cvv;
		this.Integrity = integrity;
	}

	public String getPAN() {
		return PAN;
	}

	public String getCVV() {
		return CVV;
	}

	public String getIntegrity() {
		return Integrity;
	}
}
