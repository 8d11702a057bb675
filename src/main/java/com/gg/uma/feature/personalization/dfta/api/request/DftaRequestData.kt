/*
 * Holds the parameters of a DFTA request. Every field is nullable and defaults to null, so callers
 * set only what they have, and cartItems holds each cart line as a string map.
 */
package com.gg.uma.feature.personalization.dfta.api.request

data class DftaRequestData(val zone: String? = null, val screenName: String? = null, val banner: String? = null, val storeId: String? = null, val channel: String? = null, val tntId: String? = null, val marketingCloudVisitorId: String? = null, val sessionId: String? = null, val edgeHost: String?=null, val host: String?=null ,val pageURL: String? =null, val cartItems: List<Map<String, String>>? = null)
