package com.zendevia.useragent

/**
 * The name and version of the SDK product, as the user agent names them.
 */
interface UserAgentConfigProvider {
    val productName: String

    val productVersion: String
}
