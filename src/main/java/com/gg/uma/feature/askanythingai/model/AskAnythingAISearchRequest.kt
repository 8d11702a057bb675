/*
 * Gathers the inputs for one ask-anything search: the query with its sort and filter strings,
 * store, zip code, visitor and device identifiers, and the conversation fields (conversationId,
 * nextTurnIndex). Every property is nullable and defaults to null, so callers pass only what they
 * have by named arguments.
 */
package com.gg.uma.feature.askanythingai.model

data class AskAnythingAISearchRequest(
    val requestId: String? = null,
    val pageName: String? = null,
    val storeId: Int? = null,
    val query: String? = null,
    val sort: String? = null,
    val dvid: String? = null,
    val channel: String? = null,
    val timezone: String? = null,
    val zipcode: Int? = null,
    val filterCriteria: String? = null,
    val convFilterCriteria: String? = null,
    val visitorId: String? = null,
    val uuid: String? = null,
    val pgm: String? = null,
    val nextTurnIndex: String? = null,
    val banner: String? = null,
    val conversationId: String? = null
)
