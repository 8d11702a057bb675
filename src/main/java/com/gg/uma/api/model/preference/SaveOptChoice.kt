/*
 * Pairs a new choice with its previous value; only choice can be reassigned.
 */
package com.gg.uma.api.model.preference

data class SaveOptChoice(
    var choice: String?,
    val choiceOld: String?
)
