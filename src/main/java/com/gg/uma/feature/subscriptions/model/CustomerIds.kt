package com.gg.uma.feature.subscriptions.model

import java.io.Serializable

/**
 * One customer identifier of a subscription request: the kind of id (e.g. "uuid") and its value.
 */
data class CustomerIds(val type: String, val id: String) : Serializable
