package com.renralia.securedatamobile.sdw;

/**
 * Receives the results of the VPProtect calls, each tagged with the id the call returned.
 */
public interface IVPCallback {

	void protectCardUsingEmbeddedModeSucceeded(VPProtectedCardEmbeddedResult result, int id);

	void protectCardUsingExternalModeSucceeded(VPProtectedCardExternalResult result, int id);

	void protectStringSucceeded(VPProtectedStringResult result, int id);

	void protectFailed(VPException e, int id);
}
