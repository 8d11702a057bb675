/*
 * The protect methods return an int at once and deliver their outcome later through the
 * IVPCallback passed in, which receives that same int along with the result or a VPException.
 */
package com.renralia.securedatamobile.sdw;

/**
 * Page encryption entry points; VPProtect implements them.
 */
public interface IVPProtect {

	int protectExternalModeWithPANandCVV(String pan, String cvv, IVPCallback callback);

	int protectEmbeddedModeWithPANandCVV(String pan, String cvv, IVPCallback callback);

	int protectStringWithTweak(String input, String tweak, IVPCallback callback);

	boolean isValidLuhnChecksumForPAN(String pan);

	void discardSettings();

	String getVersion();

	void keepSettings();

	void setTimeout(int timeout);
}
