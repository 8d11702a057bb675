/*
 * Holds an hhid string and a list of Programs, each nullable, mutable and null by default.
 */
package com.gg.uma.feature.episodicgames.model

data class ActivityPerkPointsResponse(
	var hhid: String? = null,
	var programs: List<Programs>? = null,
)
