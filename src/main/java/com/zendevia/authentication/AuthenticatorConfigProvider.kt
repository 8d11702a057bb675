package com.zendevia.authentication

/**
 * Where the SDK gets its tokens: the API's base url and the app's OAuth client id.
 */
interface AuthenticatorConfigProvider {
    val baseUrl: String

    val clientId: String
}
