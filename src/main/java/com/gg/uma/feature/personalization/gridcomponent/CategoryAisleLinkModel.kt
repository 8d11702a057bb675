/*
 * Holds the display state of one category aisle link: its id, name, image, deal count, and whether
 * it is shown and selected.
 */
package com.gg.uma.feature.personalization.gridcomponent

data class CategoryAisleLinkModel(
    var showCategoryAisleLink : Boolean = false,
    var aisleId : String ?= null,
    var aisleName: String ?= null,
    var isSelected: Boolean,
    var imageUrl: String ?= null,
    var dealCount: String ?= null,
)
