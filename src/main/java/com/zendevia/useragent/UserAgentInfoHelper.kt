package com.zendevia.useragent

/**
 * The user agent the SDK sends with its requests, with the host app's and the device's details.
 */
interface UserAgentInfoHelper {
    val userAgentInfo: String
}
