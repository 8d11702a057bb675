package com.dornerel.andztp.model

/**
 * Loyalty class
 * @constructor Creates an instance of [Loyalty]
 * @param accountId
 * @param discountTotal
 * @param id
 * @param lookupId
 * @param pointsAwarded
 * @param programId
 * @param details
 * @param message
 * @param name
 * @todo {This class will be used for storing loyalty information}
 */
data class Loyalty (
    val accountId: String?,
    val discountTotal: String?,
    val id: String?,
    val lookupId: String?,
    val pointsAwarded: String?,
    val programId: String?,
    val details: List<Detail>?,
    val message: String?,
    val name: String?
)
