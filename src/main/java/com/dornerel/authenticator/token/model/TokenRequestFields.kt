/*
 * Collects the form fields of a token request: each constructor fills one combination of
 * credentials or refresh token, scope, grant type and client id, and buildFormMap turns the
 * non-null fields into form parameters.
 */
package com.dornerel.authenticator.token.model

class TokenRequestFields {
    var username: String? = null
    var password: String? = null
    var scope: String? = null
    var grantType: String? = null
    var refreshToken: String? = null
    var clientId: String? = null

    /**
     * Password grant: only username, password, scope and grant type are set, leaving refresh token
     * and client id null.
     */
    constructor(userCredentials: UserCredentials, scopeString: String) {
        this.username = userCredentials.username
        this.password = userCredentials.password
        this.scope = scopeString
        this.grantType = "password"
    }

    constructor(token: String, scopeString: String) {
        this.refreshToken = token
        this.scope = scopeString
        this.grantType = "refresh_token"

    }

    /**
     * Unlike the other refresh-token constructors, this one takes the grant type from the caller
     * instead of fixing it.
     */
    constructor(token: String, client_Id: String, scopeString: String, grantTypeString: String) {
        this.refreshToken = token
        this.grantType = grantTypeString
        this.scope = scopeString
        this.clientId = client_Id
    }


    constructor(token: String, client_Id: String, scopeString: String) {
        this.refreshToken = token
        this.grantType = "refresh_token"
        this.scope = scopeString
        this.clientId = client_Id
    }


    /**
     * Build a Map from the fields in this request, adding only the fields that are not null.
     */
    fun buildFormMap(): Map<String, String> {
        // Keys use the snake_case form names, so refreshToken becomes "refresh_token"; the
        // two-argument refresh constructor yields only refresh_token, grant_type and scope.
        val mapForRecord = HashMap<String, String>()
        (username)?.let { mapForRecord["username"] = it.toString() }
        (password)?.let { mapForRecord["password"] = it.toString() }
        (refreshToken)?.let { mapForRecord["refresh_token"] = it.toString() }
        (grantType)?.let { mapForRecord["grant_type"] = it.toString() }
        (scope)?.let { mapForRecord["scope"] = it.toString() }
        (clientId)?.let { mapForRecord["client_id"] = it.toString() }

        return mapForRecord
    }
}
