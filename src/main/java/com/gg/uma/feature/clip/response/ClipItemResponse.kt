/*
 * Response model for a single clipped item, carrying its identifiers, status, timestamp and error
 * details.
 */
package com.gg.uma.feature.clip.response

data class ClipItemResponse(
    val clipType: String?,
    val itemId: String?,
    val itemType: String?,
    val status: Int?,
    val categoryId: Int?,
    val clipId: String?,
    val clipTs: String?,
    val checked: Boolean = false,
    val errorCd: String?,
    val errorMsg: String?
)
