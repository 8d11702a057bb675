/*
 * Serializable wrapper holding a list of Content items plus Pagination, which is left null when
 * the field is absent.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import kotlinx.serialization.Serializable

@Serializable
internal data class ContentContainer(
    val data: List<Content>,
    val pagination: Pagination? = null
)
