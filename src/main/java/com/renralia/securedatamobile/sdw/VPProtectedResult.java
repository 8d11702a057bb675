package com.renralia.securedatamobile.sdw;

/**
 * Common base of the protect results handed to IVPCallback.
 */
public abstract class VPProtectedResult {
}
