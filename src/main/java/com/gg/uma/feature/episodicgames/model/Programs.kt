/*
 * Pairs a program code with its History list, both mutable and null by default.
 */
package com.gg.uma.feature.episodicgames.model

data class Programs (
    var programCode: String? = null,
    var history: List<History>? = null
)
