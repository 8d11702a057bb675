/*
 * Reuses all of OktaAccessToken's token handling under a separate type.
 */
package com.dornerel.authenticator.token.model

class PartnerAccessToken(rawValue: String?) : OktaAccessToken(rawValue)
