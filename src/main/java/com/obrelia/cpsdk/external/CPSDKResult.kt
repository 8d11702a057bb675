package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKResponse

/*
 * CPSDKResult class
 *
 * Entity for an object containing either a success reference or failure reference
 *
 * @property result reference for success result
 * @property error reference for failure result
 */
data class CPSDKResult(val result: CPSDKResponse?, val error: CPSDKError?)
