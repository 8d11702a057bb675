/*
 * Lists two network actions; kotlinx.serialization encodes them by entry name.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public enum class NetworkAction {
    Url,
    CaptureOnly
}
