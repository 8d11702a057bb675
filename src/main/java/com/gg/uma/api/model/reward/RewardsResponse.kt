/*
 * Rewards reply with scorecards, status, message and errors; every field is nullable and has no
 * default.
 */
package com.gg.uma.api.model.reward

data class RewardsResponse(
    val hhId: String?,
    val scorecards: List<Scorecard>?,
    val message: String?,
    val status: String?,
    val errors: List<Error>?
)
