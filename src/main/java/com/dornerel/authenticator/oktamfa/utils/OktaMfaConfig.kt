/*
 * Builds the OIDC client configuration for the Okta sign-in from a URI scheme, an environment
 * entry and a scope string.
 */
package com.dornerel.authenticator.oktamfa.utils

import com.okta.oidc.OIDCConfig
import com.dornerel.authenticator.token.model.ClientMap

class OktaMfaConfig {
    fun getConfig(bannerUri: String, environment: ClientMap?, scopes: String): OIDCConfig {
        return OIDCConfig.Builder()
            .clientId(environment?.clientId?:"")
            .redirectUri("$bannerUri://callback")
            .endSessionRedirectUri("$bannerUri://logout")
            .scopes(scopes)
            .discoveryUri("${environment?.hostName}${environment?.authnUrl}")
            .create()
    }
}
