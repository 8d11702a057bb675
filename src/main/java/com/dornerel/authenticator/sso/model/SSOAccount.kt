/*
 * Mutable account record with nullable banner, email and token, and three flags defaulting to
 * false.
 */
package com.dornerel.authenticator.sso.model

data class SSOAccount(
    var banner: String?,
    var email: String?,
    var refreshToken: String?,
    var isMfaUser: Boolean = false,
    var isPartnerScopeUser: Boolean = false,
    var isPhoneType: Boolean = false,
)
